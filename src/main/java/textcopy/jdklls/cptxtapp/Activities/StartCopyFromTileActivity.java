/*
 * Sets no content view of its own: it sends the copy_broadcast intent, ignores any exception from
 * sending it, and finishes at once.
 */
package textcopy.jdklls.cptxtapp.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class StartCopyFromTileActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            sendBroadcast(new Intent("copy_broadcast"));
        } catch (Exception e) {
        }
        finish();
    }
}
