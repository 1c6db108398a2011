/*
 * Holds one page of results handed to LideShurenFragment.loadSuccess. DeYuBean carries status, msg
 * and code around a ReturnValueBean, and that bean holds totalPages and the list of ListVoBean
 * rows. ListVoBean is Parcelable, so a single row can travel in an Intent extra to the detail
 * activity and come back in the result. Its Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.selvono.rxb.home.deyuxuexi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvono.rxb.util.DateTimeUtil;

import java.util.List;

public class DeYuBean {

    /**
     * status, msg and code are plain strings. loadSuccess reads none of them; it only checks that
     * returnValue and its list are non-null.
     */
    private String status;
    private String msg;
    /**
     * When this is null, loadSuccess treats the reply as having no rows and steps the fragment's
     * page number back by one.
     */
    private ReturnValueBean returnValue;
    private String code;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ReturnValueBean getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValueBean returnValue) {
        this.returnValue = returnValue;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class ReturnValueBean {

        private int totalPages;
        /**
         * The fragment appends these rows to its list. A null list steps the page back, while an
         * empty but non-null list keeps the page as it is.
         */
        private List<ListVoBean> listVo;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ListVoBean> getListVo() {
            return listVo;
        }

        public void setListVo(List<ListVoBean> listVo) {
            this.listVo = listVo;
        }

        /**
         * One article row. It is shown by the fragment's list adapter, and it is sent whole as the
         * "bean" extra when a row is tapped.
         */
        public static class ListVoBean implements Parcelable {

            /**
             * Holds the raw date text. Its getter returns a reformatted version, not this value.
             */
            private String createDateApi;
            /**
             * readSum, commentSum and handSum are kept as strings and put into text views without
             * parsing.
             */
            private String readSum;
            private String commentSum;
            private String handSum;
            /**
             * Image URL loaded in the row when videoOrPhoto equals the fragment's isVideo value,
             * 2.
             */
            private String videoFirst;
            /**
             * The fragment checks the textGood view only when this equals its ISVALID value, 1.
             */
            private int isvalid;
            private int id;
            private String title;
            private String creator;
            private String topVideoUrl;
            /**
             * The fragment checks the checkYuanChuang view only when this equals its isSystem
             * value, 3.
             */
            private int systemOrOriginal;
            private String schoolId;
            private int type;
            /**
             * Picks the row image in the fragment's adapter: 1 loads topPhotoUrl, 2 loads
             * videoFirst and shows the cover, and any other value hides both.
             */
            private int videoOrPhoto;
            private String detail;
            private String topPhotoUrl;
            private String original;
            private String source;

            /**
             * Reads the 18 fields in the same order writeToParcel writes them, with ints and
             * strings at matching positions. A field added to only one of the two methods, or
             * moved in one, shifts every later read and restores wrong values. It is protected, so
             * other code rebuilds rows through CREATOR.
             */
            protected ListVoBean(Parcel in) {
                createDateApi = in.readString();
                readSum = in.readString();
                commentSum = in.readString();
                handSum = in.readString();
                videoFirst = in.readString();
                isvalid = in.readInt();
                id = in.readInt();
                title = in.readString();
                creator = in.readString();
                topVideoUrl = in.readString();
                systemOrOriginal = in.readInt();
                schoolId = in.readString();
                type = in.readInt();
                videoOrPhoto = in.readInt();
                detail = in.readString();
                topPhotoUrl = in.readString();
                original = in.readString();
                source = in.readString();
            }

            /**
             * Parcel readers find this static field by name to rebuild rows, as the fragment's
             * getParcelableExtra("bean") call does in onActivityResult.
             */
            public static final Creator<ListVoBean> CREATOR = new Creator<ListVoBean>() {
                @Override
                public ListVoBean createFromParcel(Parcel in) {
                    return new ListVoBean(in);
                }

                @Override
                public ListVoBean[] newArray(int size) {
                    return new ListVoBean[size];
                }
            };

            public String getCreateDateApi() {
                // Parses the stored string with strToDateHHMMSS and then formats that date with
                // formatFriendly. A value passed to setCreateDateApi therefore does not come back
                // unchanged, and a get followed by a set stores the friendly text in place of the
                // original. writeToParcel writes the raw field, so a parcel round trip keeps the
                // original string.
                String sTime = DateTimeUtil.formatFriendly(DateTimeUtil.strToDateHHMMSS(createDateApi));

                return sTime;
            }

            public void setCreateDateApi(String createDateApi) {
                this.createDateApi = createDateApi;
            }

            public String getReadSum() {
                return readSum;
            }

            public void setReadSum(String readSum) {
                this.readSum = readSum;
            }

            public String getCommentSum() {
                return commentSum;
            }

            public void setCommentSum(String commentSum) {
                this.commentSum = commentSum;
            }

            public String getHandSum() {
                return handSum;
            }

            public void setHandSum(String handSum) {
                this.handSum = handSum;
            }

            public String getVideoFirst() {
                return videoFirst;
            }

            public void setVideoFirst(String videoFirst) {
                this.videoFirst = videoFirst;
            }

            public int getIsvalid() {
                return isvalid;
            }

            public void setIsvalid(int isvalid) {
                this.isvalid = isvalid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getTopVideoUrl() {
                return topVideoUrl;
            }

            public void setTopVideoUrl(String topVideoUrl) {
                this.topVideoUrl = topVideoUrl;
            }

            public int getSystemOrOriginal() {
                return systemOrOriginal;
            }

            public void setSystemOrOriginal(int systemOrOriginal) {
                this.systemOrOriginal = systemOrOriginal;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getVideoOrPhoto() {
                return videoOrPhoto;
            }

            public void setVideoOrPhoto(int videoOrPhoto) {
                this.videoOrPhoto = videoOrPhoto;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getTopPhotoUrl() {
                return topPhotoUrl;
            }

            public void setTopPhotoUrl(String topPhotoUrl) {
                this.topPhotoUrl = topPhotoUrl;
            }

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            @Override
            public int describeContents() {
                // 0 tells the framework that the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(createDateApi);
                dest.writeString(readSum);
                dest.writeString(commentSum);
                dest.writeString(handSum);
                dest.writeString(videoFirst);
                dest.writeInt(isvalid);
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(creator);
                dest.writeString(topVideoUrl);
                dest.writeInt(systemOrOriginal);
                dest.writeString(schoolId);
                dest.writeInt(type);
                dest.writeInt(videoOrPhoto);
                dest.writeString(detail);
                dest.writeString(topPhotoUrl);
                dest.writeString(original);
                dest.writeString(source);
            }
        }
    }
}
