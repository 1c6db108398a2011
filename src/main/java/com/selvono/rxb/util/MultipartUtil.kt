/*
 * Turns picked media (LocalMedia) and string parameters into OkHttp multipart pieces: part arrays,
 * single parts, a map of request bodies, or a whole MultipartBody. Each file method first picks a
 * local path from the LocalMedia fields in a fixed fallback order and skips media with none. It
 * then wraps the file in a RequestBody typed by guessMimeType from its name.
 * PictureMimeType.pictureToVideo codes pick the form field where checked: 1 photo, 2 video, 3
 * music, others dropped. The list and single-file methods try compressPath, path, cutPath; the map
 * and builder methods try compressPath, cutPath, path.
 */
package com.selvono.rxb.util

import android.text.TextUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.net.URLConnection
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MultipartUtil {
    companion object {
        val JSONType: MediaType? = MediaType.parse("application/json; charset=utf-8")

        /**
         * Each value becomes UTF-8 text with a null media type, so its body carries no
         * Content-Type; keys pass through unchanged and an empty dataMap gives an empty map.
         */
        fun filesToMultipartBody(
            dataMap: HashMap<String, String>
        ): Map<String, RequestBody> {
            val mapFile = HashMap<String, RequestBody>()
            for ((key, value) in dataMap) {
                if (value != null) {
                    mapFile[key] = RequestBody.create(null, value)
                }
            }
            return mapFile
        }

        /**
         * 多文件上传：将图片、视频、音频进行处理，用作表单提交
         */
        fun filesToMultipartBody(
            files: List<LocalMedia>
        ): Array<MultipartBody.Part> {
            val parts: MutableList<MultipartBody.Part> = ArrayList()
            for (file in files) {
                // Path fallback is compressPath, then path, then cutPath; TextUtils.isEmpty treats
                // null and "" alike, and media with none of the three is skipped rather than
                // failing.
                var compressPath = file.compressPath
                if (TextUtils.isEmpty(compressPath)) {
                    compressPath = file.path
                }
                if (TextUtils.isEmpty(compressPath)) {
                    compressPath = file.cutPath
                }
                if (TextUtils.isEmpty(compressPath)) continue
                // The File is not checked here; OkHttp's file body reads it only when the request
                // is written, so a missing file fails at send time.
                val mFile = File(compressPath)
                val name = mFile.name
                // This code selects the form field below, e.g. media whose code is 3 is sent under
                // "music".
                val type= PictureMimeType.pictureToVideo(file.pictureType)

                //多类型判断
                val requestBody =RequestBody.create(
                    MediaType.parse(guessMimeType(name)),
                    mFile
                )

                if (requestBody != null) {
                    // Codes other than 1, 2 or 3 match no branch, so such media adds no part.
                    when (type){
                        1 -> parts.add(
                            MultipartBody.Part.createFormData("photo", name, requestBody)
                        )
                        3 -> parts.add(
                            MultipartBody.Part.createFormData("music", name, requestBody)
                        )
                        2 -> parts.add(
                            MultipartBody.Part.createFormData("video", name, requestBody)
                        )

                    }
                }
            }
            return parts.toTypedArray()
        }
        /**
         * 多文件上传，使用统一的表单字段名
         */
        fun filesToMultipartBody(
            fileNameStr:String,
            files: List<LocalMedia>
        ): Array<MultipartBody.Part> {
            val parts: MutableList<MultipartBody.Part> = ArrayList()
            for (file in files) {
                var compressPath = file.compressPath
                if (TextUtils.isEmpty(compressPath)) {
                    compressPath = file.path
                }
                if (TextUtils.isEmpty(compressPath)) {
                    compressPath = file.cutPath
                }
                if (TextUtils.isEmpty(compressPath)) continue
                val mFile = File(compressPath)
                val name = mFile.name
                val type=PictureMimeType.pictureToVideo(file.pictureType)

                //多类型判断
                val requestBody =RequestBody.create(
                    MediaType.parse(guessMimeType(name)),
                    mFile
                )

                if (requestBody != null) {
                    // Every accepted file goes under fileNameStr; the when only drops codes other
                    // than 1, 2 and 3.
                    when (type) {
                        1 -> parts.add(
                            MultipartBody.Part.createFormData(
                                fileNameStr,
                                name,
                                requestBody
                            )
                        )
                        3 -> parts.add(
                            MultipartBody.Part.createFormData(
                                fileNameStr,
                                name,
                                requestBody
                            )
                        )
                        2 -> parts.add(
                            MultipartBody.Part.createFormData(
                                fileNameStr,
                                name,
                                requestBody
                            )
                        )
                    }
                }
            }
            return parts.toTypedArray()
        }

        /**
         * 单图片上传
         */
        fun filesToMultipartBody(
            files: LocalMedia
        ): MultipartBody.Part?{
            // No pictureToVideo check here: any media with a usable path is sent under "photo",
            // whatever its type, and null means none of the three paths was set.
            var file = files.compressPath
            if (TextUtils.isEmpty(file)) {
                file = files.path
            }
            if (TextUtils.isEmpty(file)) {
                file = files.cutPath
            }
            if (TextUtils.isEmpty(file)) return null
            val mFile = File(file)
            val name = mFile.name

            val requestBody =RequestBody.create(
                MediaType.parse(guessMimeType(name)),
                mFile
            )

            if (requestBody != null) {
                return MultipartBody.Part.createFormData("photo",name, requestBody)
            }
            return null
        }

        /**
         * 单文件上传：以文件名作为表单字段名，picName作为上传文件名
         */
        fun filesToMultipartBody(
            files: LocalMedia?,
            picName:String
        ): MultipartBody.Part?{
            // A null files makes all three lookups null, so the method returns null below instead
            // of throwing.
            var file = files?.compressPath
            if (TextUtils.isEmpty(file)) {
                file = files?.path
            }
            if (TextUtils.isEmpty(file)) {
                file = files?.cutPath
            }
            if (TextUtils.isEmpty(file)) return null
            // isEmpty is true for null, so file is non-null once past the early return.
            val mFile = File(file!!)
            val name = mFile.name

            val requestBody =RequestBody.create(
                MediaType.parse(guessMimeType(name)),
                mFile
            )

            if (requestBody != null) {
                // The file's own name is the field name and picName is the filename sent, e.g.
                // /x/a.jpg with picName "head" gives name="a.jpg", filename="head".
                return MultipartBody.Part.createFormData(name, picName, requestBody)
            }
            return null
        }

        /**
         * 多文件/多参数提交
         *
         * @param dataMap 参数
         * @param files  文件
         */
        fun filesToMultipartBody(
            dataMap: HashMap<String, String>,
            files: List<LocalMedia>
        ): Map<String, RequestBody> {
            val mapFile = HashMap<String, RequestBody>()
            //添加参数到RequestBody
            for ((key, value) in dataMap) {
                mapFile[key] = RequestBody.create(null, value)
            }
            //添加图片
            for (localMedia in files) {
                // Here the fallback is compressPath, cutPath, then path; the continue sits inside
                // the block, since a non-empty compressPath never needs it.
                var compressPath = localMedia.compressPath
                if (TextUtils.isEmpty(compressPath)) {
                    compressPath = localMedia.cutPath
                    if (TextUtils.isEmpty(compressPath)) {
                        compressPath = localMedia.path
                    }
                    if (TextUtils.isEmpty(compressPath)) continue
                }
                val file = File(compressPath)
                val name = file.name
                val type = localMedia.pictureType

                //多类型判断
                val requestBody =RequestBody.create(
                    MediaType.parse(guessMimeType(name)),
                    file
                )
                // File keys hold a whole Content-Disposition value, e.g. code 1 and a.jpg give
                // form-data; name="photo"; filename="a.jpg". Two files of the same kind and name
                // share a key, so the later replaces the earlier. Code 3 and others are not added.
                when (PictureMimeType.pictureToVideo(type)) {
                    1 -> mapFile["form-data; name=\"photo\"; filename=\"$name\""] =
                        requestBody
                    2 -> mapFile["form-data; name=\"video\"; filename=\"$name\""] =
                        requestBody
                }
            }
            return mapFile
        }

        /**
         * Looks the type up by file name extension in the JDK's file name map; names it doesn't
         * know, such as ones without an extension, fall back to application/octet-stream.
         */
        private fun guessMimeType(path: String): String {
            val fileNameMap = URLConnection.getFileNameMap()
            return fileNameMap.getContentTypeFor(path) ?: "application/octet-stream"
        }

        /***
         * 构建包含参数与图片/视频的表单请求体
         * @param selectList 文件
         * @param params 参数
         */
        fun buildPicpartFormRequest(
            selectList: List<LocalMedia>?,
            params: HashMap<String, String>
        ): MultipartBody {

            // The separator is fixed, so every body built here uses the same boundary rather than
            // a random one.
            val boundary = "AaB03x"//分隔符
            val builder = MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
            // Params go first, each as a part whose Content-Disposition names the key and whose
            // body has no media type.
            for ((key, value) in params) {
                builder.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"$key\""),
                    RequestBody.create(null, value)
                )
            }
            // A null selectList yields a body holding only the params.
            if (selectList != null) {
                for (localMedia in selectList) {
                    var compressPath = localMedia.compressPath
                    if (TextUtils.isEmpty(compressPath)) {
                        compressPath = localMedia.cutPath
                        if (TextUtils.isEmpty(compressPath)) {
                            compressPath = localMedia.path
                        }
                        if (TextUtils.isEmpty(compressPath)) continue
                    }
                    val file = File(compressPath)
                    val name = file.name
                    val type = localMedia.pictureType

                    //多类型判断
                    val requestBody =RequestBody.create(
                        MediaType.parse(guessMimeType(name)),
                        file
                    )
                    // Parts are appended, so unlike the map version, files with the same name each
                    // keep their own part; codes other than 1 and 2 add nothing.
                    when (PictureMimeType.pictureToVideo(type)) {
                        1 -> {
                            val headers = Headers.of(
                                "Content-Disposition",
                                "form-data; name=\"photo\"; filename=\"$name\""
                            )
                            builder.addPart(headers, requestBody)
                        }
                        2 -> {
                            val headers = Headers.of(
                                "Content-Disposition",
                                "form-data; name=\"video\"; filename=\"$name\""
                            )
                            builder.addPart(headers, requestBody)
                        }
                    }
                }
            }
            return builder.build()
        }
    }
}
