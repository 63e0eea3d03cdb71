package com.zaldatia.gpnm.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's main screen, opened by QiDong.
 */
public class MainActivity extends AppCompatActivity {
}
