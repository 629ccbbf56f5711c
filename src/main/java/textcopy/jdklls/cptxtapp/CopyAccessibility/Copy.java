/*
 * Immutable pair of a screen rectangle and the text found there, made Parcelable so it can travel
 * in an Intent or Bundle; writeToParcel and the Parcel constructor rebuild it field by field.
 */
package textcopy.jdklls.cptxtapp.CopyAccessibility;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class Copy implements Parcelable {
    private final Rect viewbound;
    private final String string;
    
    public Copy(Rect bound, String content) {
        this.viewbound = bound;
        this.string = content;
    }
    
    /**
     * Area in pixels. Both sides are widened to long before multiplying, so large bounds cannot
     * overflow int: 50000 by 50000 gives 2,500,000,000.
     */
    public long calculate_Size() { return (long) viewbound.width() * (long) viewbound.height(); }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getString() {
        return string;
    }
    
    public Rect getViewbound() {
        return viewbound;
    }
    
    @Override
    public String toString() {
        return "CopyNode{" + "bound=" + viewbound + ", content='" + string + '\'' + '}';
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (left, top, right, bottom, then the text) must match the reads in
        // Copy(Parcel) exactly.
        dest.writeInt(this.viewbound.left);
        dest.writeInt(this.viewbound.top);
        dest.writeInt(this.viewbound.right);
        dest.writeInt(this.viewbound.bottom);
        dest.writeString(this.string);
    }
    
    public Copy(Parcel dest) {
        // Java evaluates arguments left to right, so the four reads fill left, top, right and
        // bottom in the order they were written.
        this.viewbound = new Rect(dest.readInt(), dest.readInt(), dest.readInt(), dest.readInt());
        this.string = dest.readString();
    }
    
    public static Parcelable.Creator<Copy> CREATOR = new Parcelable.Creator<Copy>() {
        @Override
        public Copy createFromParcel(Parcel source) {
            return new Copy(source);
        }
        
        @Override
        public Copy[] newArray(int size) {
            return new Copy[size];
        }
    };
}
