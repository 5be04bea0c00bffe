// Stand-in for Umeng's feedback screen: a plain activity; sending feedback to Umeng's server is
// not rebuilt.
package com.umeng.fb;

import android.app.Activity;

public class ConversationActivity extends Activity {
}
