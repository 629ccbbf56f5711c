/*
 * Parcelable value pairing a screen rectangle with a string, so both can travel in an Intent or
 * Bundle. writeToParcel writes the four Rect edges and then the text. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package textcopy.jdklls.cptxtapp.CopyView;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class Copy implements Parcelable {

    private Rect viewbound;
    private String content;

    public Copy(Rect bound, String content) {
        this.viewbound = bound;
        this.content = content;
    }

    public Copy(Parcel in) {

        // Java evaluates arguments left to right, so the four reads map to left, top, right and
        // bottom exactly as written.
        viewbound = new Rect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        this.content = in.readString();
    }

    public String getContent() {
        return this.content;
    }

    public Rect getBounds() {
        return viewbound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CopyNode{" +
                "bound=" + viewbound +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The bound must be non-null here, and this write order must stay in step with the Parcel
        // constructor.
        parcel.writeInt(this.viewbound.left);
        parcel.writeInt(this.viewbound.top);
        parcel.writeInt(this.viewbound.right);
        parcel.writeInt(this.viewbound.bottom);
        parcel.writeString(content);
    }

    public static Parcelable.Creator<Copy> CREATOR
            = new  Creator<Copy>() {

        public Copy createFromParcel(Parcel in) {
            return new Copy(in);
        }

        public Copy[] newArray(int size) {
            return new Copy[size];
        }

    };
}
