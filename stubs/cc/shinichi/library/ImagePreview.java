// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library, not served): opens the
// picture at the chosen index of the list in an image viewer (ACTION_VIEW).
package cc.shinichi.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    /** How the library chose between thumbnail and original pictures; the viewer shows the url given. */
    public enum LoadStrategy {
        AlwaysThumb
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<String> imageList = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        if (imageList != null) this.imageList.addAll(imageList);
        return this;
    }

    public ImagePreview setImage(String image) {
        this.imageList.clear();
        this.imageList.add(image);
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    /** Opens the picture at the index; then forgets the list and index for the next preview. */
    public void start() {
        if (context == null) throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        if (imageList.isEmpty()) throw new IllegalArgumentException("Do you forget to call 'setImageList(List<String> imageList)' ?");
        int at = index >= 0 && index < imageList.size() ? index : 0;
        String image = imageList.get(at);
        Context from = context;
        imageList.clear();
        index = 0;
        context = null;
        Uri uri = image.contains("://") ? Uri.parse(image) : Uri.fromFile(new File(image));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            from.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(from, "没有可以查看图片的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
