/*
 * Holds a media item's width, height and duration as public fields with matching getters and
 * setters, and prints all three through toString. No units or ranges are enforced on any value.
 */
package media;

public class MediaExtraInfo {

    public int width;

    public int height;

    public long duration;

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                '}';
    }
}
