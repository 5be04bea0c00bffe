// Stand-in for Umeng's feedback SDK, which no registry here serves: only the members that the app
// calls. It opens the stand-in feedback screen; nothing is sent to Umeng's server.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

    private Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        context.startActivity(new Intent(context, ConversationActivity.class));
    }
}
