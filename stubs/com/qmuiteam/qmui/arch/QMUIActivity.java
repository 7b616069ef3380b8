// Stand-in for QMUI arch's QMUIActivity (not served by Maven Central): a plain AppCompatActivity.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
