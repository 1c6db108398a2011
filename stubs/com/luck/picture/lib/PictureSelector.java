// Stand-in for PictureSelector 2.2.x (com.luck.picture, not served at this API): picking goes
// through the system picker (see PictureSelectionModel); obtainMultipleResult turns the Uris it
// returns into LocalMedia with a local file path (content is copied into the picker's cache),
// MIME type, and the crop and compressed copy asked for. Previews open the file in a viewer
// (ACTION_VIEW).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The choices of the last pick opened, and the app context to read its answer with. */
    static PictureSelectionModel.Config pending;
    private static Context appContext;

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
        if (activity != null) appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }

    static String filterOf(int mimeType) {
        switch (mimeType) {
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "audio/*";
            default:
                return "*/*";
        }
    }

    /** ofImage(), ofVideo(), ofAudio() or ofAll(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * themeStyleId is ignored in this stub, whereas the library applies that theme to its own
     * preview screens.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the picture at position of the list. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the one item at position is shown, in another app, where the library opens its own
        // preview screen that pages through the whole list.
        if (medias == null || position < 0 || position >= medias.size()) return;
        LocalMedia media = medias.get(position);
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        view(path, "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Activity host = activity.get();
        if (host == null || path == null || path.isEmpty()) return;
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            host.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(host, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** The files chosen in the picker that forResult opened (an empty list when none). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel.Config config = pending != null ? pending : new PictureSelectionModel.Config();
        // Picks past maxSelectNum, or past the first in SINGLE mode, are silently dropped here,
        // while the library's own picker keeps the user from choosing more than the limit.
        int max = config.selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, config.maxSelectNum);
        for (Uri uri : uris) {
            if (result.size() >= max) break;
            LocalMedia media = toMedia(uri, config);
            if (media != null) result.add(media);
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri, PictureSelectionModel.Config config) {
        String type = null;
        String path;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            path = uri.getPath();
        } else if (appContext != null) {
            type = appContext.getContentResolver().getType(uri);
            path = copyToCache(uri, type);
        } else {
            path = uri.toString();
        }
        if (path == null) return null;
        if (type == null) type = URLConnection.guessContentTypeFromName(path);
        if (type == null) type = config.mimeType == PictureMimeType.ofVideo() ? "video/mp4"
                : config.mimeType == PictureMimeType.ofAudio() ? "audio/mpeg" : "image/jpeg";
        int mediaType = PictureMimeType.pictureToVideo(type);
        int width = 0;
        int height = 0;
        if (mediaType == PictureConfig.TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            width = Math.max(0, bounds.outWidth);
            height = Math.max(0, bounds.outHeight);
        }
        LocalMedia media = new LocalMedia(path, 0, mediaType, type, width, height);
        if (mediaType == PictureConfig.TYPE_IMAGE && appContext != null) {
            String source = path;
            if (config.enableCrop && config.aspectRatioX > 0 && config.aspectRatioY > 0) {
                // The crop is taken from the centre of the picture without asking the user, where
                // the library opens a crop screen on which the user frames the picture at the
                // asked ratio.
                String cut = crop(source, config);
                if (cut != null) {
                    media.setCutPath(cut);
                    source = cut;
                }
            }
            if (config.compress) {
                File file = new File(source);
                String compressed = file.length() > config.minimumCompressSizeKb * 1024L
                        ? compress(source, config.quality) : source;
                media.setCompressed(compressed != null);
                media.setCompressPath(compressed);
            }
        }
        return media;
    }

    private static String copyToCache(Uri uri, String type) {
        String name = uri.getLastPathSegment();
        if (name == null) name = "picked";
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (!name.contains(".") && type != null && type.contains("/")) {
            name = name + "." + type.substring(type.indexOf('/') + 1);
        }
        File out = new File(PictureFileUtils.getCacheDir(appContext), System.currentTimeMillis() + "_" + name);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
        } catch (IOException | SecurityException e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    /** The middle of the picture at the asked width:height, as a JPEG in the picker's cache. */
    private static String crop(String path, PictureSelectionModel.Config config) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = (int) ((long) w * config.aspectRatioY / config.aspectRatioX);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * config.aspectRatioX / config.aspectRatioY);
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
        return write(cut, "crop_", path, config.quality);
    }

    /** The picture at most 1280 px on its long side, as a JPEG of this quality in the picker's cache. */
    private static String compress(String path, int quality) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) return null;
        return write(bitmap, "compress_", path, quality);
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String write(Bitmap bitmap, String prefix, String sourcePath, int quality) {
        String name = new File(sourcePath).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) name = name.substring(0, dot);
        File out = new File(PictureFileUtils.getCacheDir(appContext), prefix + name + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), os);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
