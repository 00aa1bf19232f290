package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for AutoLayout (com.zhy:autolayout). The app only extends this activity, through
 * BaseActivity; layouts are used at their declared sizes with no screen scaling.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
