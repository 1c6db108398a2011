/*
 * Renders a student's resume as one multi-type list: a profile header, section title rows, and
 * rows for work experience, education, skills, certificates and rewards. Each view type is tied to
 * a layout in init. convert then picks the binding by the item's runtime class, and convertHead
 * binds only reward items. Clickable child views are registered through addOnClickListener, so
 * edits, deletes, additions and video actions are handled by whoever listens to this adapter's
 * child clicks.
 */
package com.selvono.rxb.home.sxpq.student.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.log.XLog
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.sxpq.base.BaseMultiSectionQuickAdapter
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity
import com.selvono.rxb.home.sxpq.bean.StudentResumeCertificate
import com.selvono.rxb.home.sxpq.bean.StudentResumeEducation
import com.selvono.rxb.home.sxpq.bean.StudentResumeExperience
import com.selvono.rxb.home.sxpq.bean.StudentResumeReturnValue
import com.selvono.rxb.home.sxpq.bean.StudentResumeReward
import com.selvono.rxb.home.sxpq.bean.StudentResumeSkill
import com.selvono.rxb.util.DisplayUtils
import com.selvono.rxb.util.SharePareUtil

class CreateResumeAdapter(data: MutableList<MultiSectionEntity>) : BaseMultiSectionQuickAdapter<MultiSectionEntity, BaseViewHolder>(data) {
    /**
     * Literals 0 and 1 match TYPE_LEVEL_student_head and TYPE_LEVEL_nomal_head.
     * TYPE_LEVEL_qiuzhiyixiang (2) gets no layout in this block.
     */
    init {
        addItemType(0, R.layout.item_student_resume_head)
        addItemType(1, R.layout.item_nomal)
        addItemType(TYPE_LEVEL_Experience, R.layout.item_job_experience)
        addItemType(TYPE_LEVEL_Education, R.layout.item_education)
        addItemType(TYPE_LEVEL_Skill, R.layout.item_person_skill)
        addItemType(TYPE_LEVEL_ResumeReward, R.layout._gv_filter_image)
        addItemType(TYPE_LEVEL_ResumeCertificate, R.layout.item_resume_reward)
        addItemType(TYPE_LEVEL_zi_wo_ping_jia, R.layout.item_zi_wo_ping_jia)
    }

    /**
     * Only StudentResumeReward items are bound here; any other head item gets just the log call.
     * Rewards get a delete click target and a center-cropped image whose corner radius 10 is
     * passed as is, not converted from dp like the other corner radii in this adapter.
     */
    override fun convertHead(holder: BaseViewHolder?, item: MultiSectionEntity?) {
        XLog.e("convertHead", "${item?.getItemType()}   ${holder?.getItemViewType()}")
        if (item is StudentResumeReward) {
            XLog.e("StudentResumeReward")
            holder?.addOnClickListener(R.id.ll_del)
            holder?.getView<ImageView>(R.id.fiv)?.let {
                ILFactory.getLoader().loadCorner(item.rewardUrl, it, 10, ILoader.Options.defaultMipOptions().scaleType(ImageView.ScaleType.CENTER_CROP))
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: MultiSectionEntity?) {
        XLog.e("convert", "${item?.getItemType()}   ${helper?.getItemViewType()}")
        if (item is StudentResumeReturnValue) {
            helper?.setText(R.id.tv_student_name, item.studentName
                    ?: SharePareUtil.getUserInfo(mContext)?.userName)
            helper?.setText(R.id.tv_age, "${item.age}岁")
            // Sex 0 shows 女 and every other value shows 男, but the checked state is true only for
            // exactly 1, so a value such as 2 shows 男 unchecked.
            helper?.setText(R.id.textSex, if (item.sex == 0) "女" else "男")
            helper?.setChecked(R.id.textSex, if (item.sex == 1) true else false)
            helper?.setText(R.id.tv_school_name, item.schoolName ?: SharePareUtil.getUserInfo(mContext)?.schoolName)
            helper?.setText(R.id.tv_phone, item.phone)
            helper?.setText(R.id.tv_mail, item.email)
            helper?.setText(R.id.tv_intent_post, item.threeCategoryName
                    ?: "想要什么职位？")
            // A missing salary shows ????. spanString colors the part after the full-width colon,
            // so 工资：3000/月 has 3000/月 colored.
            helper?.setText(R.id.text_intent_salery, spanString("工资：${item.hopeSalary ?: "????"}/月"))
            // Each missing part has its own placeholder; with both null the text reads 地点：想要在？上班？.
            helper?.setText(R.id.text_intent_address, "地点：${"${item.workAddressProvince ?: "想要在"}"}${item.workAddressCity ?: "？上班？"}")

            //视频简历
            val noVideo = TextUtils.isEmpty(item.vedioUrl)
            helper?.setGone(R.id.cvheadrraw, !noVideo)
            helper?.setGone(R.id.linearVideoOption, !noVideo)
            helper?.setGone(R.id.tv_video_new, noVideo)
            if (!noVideo) {
                helper?.getView<ImageView>(R.id.cvheadrraw)?.let {
                    ILFactory.getLoader().loadCorner(item.firstVedioUrl, it, DisplayUtils.dp2px(mContext, 10f), null)
                }
            }
            helper?.getView<ImageView>(R.id.iv_photo)?.let {
                ILFactory.getLoader().loadCircle(item?.headImageUrl, it, ILoader.Options(R.mipmap.main_mini_m, R.mipmap.main_mini_m))
            }

            // These targets are registered on every bind, including the video ones while their
            // views are gone.
            helper?.addOnClickListener(R.id.tv_change)
            helper?.addOnClickListener(R.id.cvheadrraw)
            helper?.addOnClickListener(R.id.tv_intent_edit)
            helper?.addOnClickListener(R.id.tv_video_new)
            helper?.addOnClickListener(R.id.tv_video_delete)
            helper?.addOnClickListener(R.id.tv_video_change)
        } else if (item is StudentResumeExperience) {
            //工作经验
            helper?.setText(R.id.tv_job_company, item?.companyName)
            // Removing the midnight time text leaves only the date part of each timestamp. Other
            // time values are kept whole, and a null bound prints as null.
            helper?.setText(R.id.tv_time, "${item?.beginTime?.replace("00:00:00.0", "")}~${item?.endTime?.replace("00:00:00.0", "")}")
            helper?.setText(R.id.tv_job_experience, item?.jobName)
            // A null salary renders as null/月.
            helper?.setText(R.id.tv_job_experience_salary, "${item?.monthSalary}/月")
            helper?.setText(R.id.tv_job_detail, item?.description)
            helper?.addOnClickListener(R.id.tv_job_experience_edit)
            helper?.addOnClickListener(R.id.tv_job_experience_delete)
        } else if (item is StudentResumeEducation) {
            //教育经历
            helper?.addOnClickListener(R.id.tv_education_edit)
            helper?.addOnClickListener(R.id.tv_education_delete)
            helper?.setText(R.id.tv_education_school, item?.educationSchoolName)
            helper?.setText(R.id.tv_time, "${item?.beginSchoolTime?.replace("00:00:00.0", "")}~${item?.endSchoolTime?.replace("00:00:00.0", "")}")
            helper?.setText(R.id.tv_major, item?.majorName)
        } else if (item is StudentResumeCertificate) {
            helper?.addOnClickListener(R.id.iv_resume_certificate_delete)
            helper?.addOnClickListener(R.id.iv_resume_certificate_edit)
            helper?.setText(R.id.textView21, item?.certificateName)
            helper?.getView<ImageView>(R.id.imageView8)?.let {
                ILFactory.getLoader().loadCorner(item?.certificateUrl, it, DisplayUtils.dp2px(mContext, 10f), ILoader.Options.defaultMipOptions())
            }


        } else if (item is StudentResumeSkill) {
            //专业技能
            helper?.addOnClickListener(R.id.image_person_skill_delete)
            helper?.addOnClickListener(R.id.image_person_skill_edit)
            helper?.setText(R.id.textView19, item?.skillName)
            // toString turns a null description into the text null.
            helper?.setText(R.id.textView20, item?.skillDescription.toString())
        } else {
            helper?.setText(R.id.title, item?.header)
            when (item?.header) {
                "个人能力", "工作经验", "教育经历", "获得的奖项", "获得的证书" -> {
                    //添加
                    helper?.addOnClickListener(R.id.tv_edit)
                    helper?.setText(R.id.tv_edit, "添加")
                    helper?.getView<TextView>(R.id.tv_edit)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sx_jianli_tianjia, 0, 0, 0)
                }
                "求职意向", "自我评价" -> {
                    //修改
                    helper?.addOnClickListener(R.id.tv_edit)
                    helper?.setText(R.id.tv_edit, "修改")
                    helper?.getView<TextView>(R.id.tv_edit)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sx_jianli_xiugai, 0, 0, 0)
                }
            }
        }

    }
    /**
     * Colors from just after the first full-width colon to the end. In 工资：3000/月 the colon is at
     * index 2, so indices 3 up to 9 are colored. With no colon, indexOf gives -1, so the whole
     * string is colored.
     */
    private fun spanString(oldString: String): SpannableString {
        val newString = SpannableString(oldString)
        newString.setSpan(ForegroundColorSpan(Color.parseColor("#e59a61")), oldString.indexOf("：") + 1, oldString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return newString
    }

    /**
     * View-type ids used by addItemType in init; they must stay distinct so each type keeps its
     * own layout.
     */
    companion object {
        const val TYPE_LEVEL_student_head: Int = 0
        const val TYPE_LEVEL_nomal_head: Int = 1
        const val TYPE_LEVEL_qiuzhiyixiang: Int = 2
        const val TYPE_LEVEL_Experience: Int = 3
        const val TYPE_LEVEL_Education: Int = 4
        const val TYPE_LEVEL_Skill: Int = 5
        const val TYPE_LEVEL_ResumeReward: Int = 1092
        const val TYPE_LEVEL_ResumeCertificate: Int = 8
        const val TYPE_LEVEL_zi_wo_ping_jia: Int = 7
    }
}
