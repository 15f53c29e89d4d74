/*
 * An AppCompatActivity that only runs the base onCreate and sets no content view.
 */
package cn.zenlenix.lib_jpush;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
