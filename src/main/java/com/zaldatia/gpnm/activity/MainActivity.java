/*
 * Empty activity that the QiDong splash screen opens when it finishes.
 */
package com.zaldatia.gpnm.activity;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
