/*
 * Shows or hides the NPC panel for a NavigationNpc. When showing, it finds the icon, direction,
 * text and background views under the NPC root and stores the icon and direction views in the
 * controller. It loads the three images from the npc's file paths. When the direction path
 * changes, it restarts the 4000 ms swap timer, then sets the title with its bracketed part styled.
 */
package com.baidu.ar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.R;
import com.baidu.ar.bean.NavigationNpc;

class ShowNpcRunnable implements Runnable {
    private final ArViewController outer;
    private final NavigationNpc npc;
    private final boolean showNpc;

    public ShowNpcRunnable(ArViewController arViewController, boolean b, NavigationNpc npc) {
        this.outer = arViewController;
        this.showNpc = b;
        this.npc = npc;
    }

    @Override
    public void run() {
        if (ArViewController.getNpcRootView(this.outer) == null) {
            return;
        }
        // hideNpc runs when showNpc is false or when npc is null.
        if (!showNpc || npc == null) {
            ArViewController.hideNpc(this.outer);
        } else {
            ArViewController.getNpcRootView(this.outer).findViewById(R.id.bdar_npc_view_group).setVisibility(View.VISIBLE);
            if (null != npc) {
                // The controller keeps these two views so that MessageRunnable can cross-fade them
                // later.
                ArViewController.setNpcIconView(this.outer, ArViewController.getNpcRootView(this.outer).findViewById(R.id.bdar_iv_npc_icon));
                ArViewController.setNpcDirView(this.outer, ArViewController.getNpcRootView(this.outer).findViewById(R.id.bdar_iv_npc_dir));
                TextView tv_npc_content = ArViewController.getNpcRootView(this.outer).findViewById(R.id.bdar_npc_content);
                RelativeLayout bg = ArViewController.getNpcRootView(this.outer).findViewById(R.id.bdar_npc_bg);
                // decodeFile returns null for a file it cannot decode, which leaves that view with
                // no image.
                Bitmap bgBitmap = BitmapFactory.decodeFile(npc.getBGPath());
                bg.setBackground(new BitmapDrawable(bgBitmap));
                Bitmap shuns = BitmapFactory.decodeFile(npc.getDirPath());
                ArViewController.getNpcDirView(this.outer).setImageBitmap(shuns);
                Bitmap robot = BitmapFactory.decodeFile(npc.getIconPath());
                ArViewController.getNpcIconView(this.outer).setImageBitmap(robot);
                // The timer restarts only when the stored path is empty, or when it differs and
                // the handler exists. The same path again leaves the running timer alone.
                if (TextUtils.isEmpty(ArViewController.getNpcDirPath(this.outer)) || (!ArViewController.getNpcDirPath(this.outer).equals(npc.getDirPath()) && ArViewController.getNpcHandler(this.outer) != null)) {
                    ArViewController.setNpcDirPath(this.outer, npc.getDirPath());
                    ArViewController.getNpcHandler(this.outer).removeMessages(1001);
                    // Clearing everything first leaves exactly one pending 1001 message after the
                    // post below.
                    ArViewController.getNpcHandler(this.outer).removeCallbacksAndMessages(null);
                    Message msg = new Message();
                    msg.what = 1001;
                    ArViewController.getNpcHandler(this.outer).sendMessageDelayed(msg, 4000);
                }
                String origin = npc.getTitleTxt();
                int begin = origin.indexOf("[");
                // This is "]" minus one, which is the exclusive end once both brackets are gone.
                // For "go [10] m", begin is 3 and end is 5, and "go 10 m" spans "10".
                int end = origin.indexOf("]") - 1;
                // Without "[" or "]", or with "]" as the first character, the text is shown
                // unstyled.
                if (begin < 0 || end < 0) {
                    tv_npc_content.setText(origin);
                    return;
                }
                origin = origin.replace("[", "");
                origin = origin.replace("]", "");
                SpannableString spanString = new SpannableString(origin);
                // All three spans cover the same range: 55 px, the TextSizeSpan drawing, and
                // normal style.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(55);
                spanString.setSpan(span, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextSizeSpan nty = new TextSizeSpan(55);
                spanString.setSpan(nty, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spanString.setSpan(styleSpan, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_npc_content.setText(spanString);
            }
        }
    }
}
