/*
 * Computes the size and centring offsets of a drawable drawn inside an ImageView, scaled to fit
 * with its aspect ratio kept, so view coordinates can be mapped onto the displayed image.
 */
package kr.co.lantadex.ui.camera;

import android.widget.ImageView;

public class ImageFitInfo {
    /**
     * View와 Image가 다를 경우 Image스케일이 View안에 맞춰지므로
     * 이를 계산하기 위한 클래스.
     */
    public static ImageFitInfo calculate(ImageView view) {
        int ivHeight = view.getHeight();
        int ivWidth = view.getWidth();

        // Needs a drawable to be set on the view, and a view that has been laid out so its width
        // and height are known.
        int imageHeight = view.getDrawable().getIntrinsicHeight();
        int imageWidth = view.getDrawable().getIntrinsicWidth();

        int resHeight = ivHeight;
        int resWidth = ivWidth;

        int xOffset = 0, yOffset = 0;

        // Compares the aspect ratios by cross-multiplying, so there is no division. Example with a
        // 1000x500 view and a 400x400 image: 500*400 <= 1000*400, so it scales by height. resWidth
        // = 500*400/400 = 500 and xOffset = 250. Integer division truncates.
        if (ivHeight * imageWidth <= ivWidth * imageHeight) {
            // Image scale by Height
            resWidth = ivHeight * imageWidth / imageHeight;
            xOffset = (ivWidth - resWidth) / 2;
        } else {
            // Image scale by Width
            resHeight = ivWidth * imageHeight / imageWidth;
            yOffset = (ivHeight - resHeight) / 2;
        }

        return new ImageFitInfo(resWidth, resHeight, xOffset, yOffset);
    }

    private int actualWidth;
    private int actualHeight;
    private int xOffset;
    private int yOffset;

    ImageFitInfo(int actualWidth, int actualHeight, int xOffset, int yOffset) {
        this.actualWidth = actualWidth;
        this.actualHeight = actualHeight;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public int getActualWidth() {
        return actualWidth;
    }

    public int getActualHeight() {
        return actualHeight;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

}
