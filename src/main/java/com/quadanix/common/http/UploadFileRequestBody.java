package com.quadanix.common.http;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A multipart/form-data body made from a map: a File value is a file part under its key, each
 * File of a List a file part under the same key, every other value a text part. While it is
 * written, the monitor gets the number of bytes sent so far. The files' content type is image/*
 * for a picture upload (the two-argument form) and taken from each file's name for an upload of
 * mixed media (type MIXED_MEDIA).
 */
public class UploadFileRequestBody extends RequestBody {

    /** Pictures only: every file part is image/*. */
    public static final int IMAGES = 0;
    /** Pictures, video and audio: each file part's type comes from its name. */
    public static final int MIXED_MEDIA = 1;

    private static final MediaType IMAGE = MediaType.parse("image/*");

    private final MultipartBody body;
    private final IUpLoadMonitor monitor;

    public UploadFileRequestBody(Map<String, Object> params, IUpLoadMonitor monitor) {
        this(params, monitor, IMAGES);
    }

    public UploadFileRequestBody(Map<String, Object> params, IUpLoadMonitor monitor, int type) {
        this.monitor = monitor;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean empty = true;
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                String key = e.getKey();
                Object value = e.getValue();
                if (key == null || value == null) {
                    continue;
                }
                if (value instanceof File) {
                    addFile(builder, key, (File) value, type);
                } else if (value instanceof Iterable) {
                    for (Object item : (Iterable<?>) value) {
                        if (item instanceof File) {
                            addFile(builder, key, (File) item, type);
                            empty = false;
                        } else if (item != null) {
                            builder.addFormDataPart(key, String.valueOf(item));
                            empty = false;
                        }
                    }
                    continue;
                } else {
                    builder.addFormDataPart(key, String.valueOf(value));
                }
                empty = false;
            }
        }
        if (empty) {
            // a multipart body needs one part
            builder.addFormDataPart("", "");
        }
        body = builder.build();
    }

    private static void addFile(MultipartBody.Builder builder, String key, File file, int type) {
        MediaType mediaType = IMAGE;
        if (type == MIXED_MEDIA) {
            String guessed = URLConnection.guessContentTypeFromName(file.getName());
            mediaType = MediaType.parse(guessed == null ? "application/octet-stream" : guessed);
        }
        builder.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (monitor == null) {
            body.writeTo(sink);
            return;
        }
        Sink counting = new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                monitor.listener(written);
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        buffered.flush();
    }
}
