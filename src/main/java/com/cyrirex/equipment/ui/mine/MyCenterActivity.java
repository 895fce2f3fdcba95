package com.cyrirex.equipment.ui.mine;

import android.app.Activity;

/**
 * A plain Activity with no overrides, so it sets no layout.
 */
public class MyCenterActivity extends Activity {

}
