/*
 * Builds a share card that shows an invite code and a QR code for the invite link. setData fills
 * whichever of the two values is non-empty and leaves the other view as inflated. It then runs the
 * caller's runnable, so the caller knows the views are filled.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.invitefriends.model.InviteInfo;
import cn.galtalor.summer.util.UnitUtils;

import com.king.zxing.util.CodeUtils;

public class ShareInviteFriendsView extends FrameLayout {
    private Context mContext;

    private TextView codeTV;
    private ImageView qrCodeIV;

    public ShareInviteFriendsView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init(){
        // Attaches the layout's children to this FrameLayout, so the findViewById calls below can
        // find them.
        LayoutInflater.from(mContext).inflate(R.layout.share_invite_friends_layout,this,true);
        codeTV = (TextView)findViewById(R.id.code_tv);
        qrCodeIV = (ImageView)findViewById(R.id.qr_code_iv);
    }

    public void setData(InviteInfo info, Runnable runnable) {
        if(info == null){
            // With null info the runnable is never run.
            return;
        }
        if(!TextUtils.isEmpty(info.invite_code)){
            codeTV.setText(info.invite_code);
        }
        if(!TextUtils.isEmpty(info.invite_url)){
            // The QR image is 80 dp, converted to pixels, with the summer_logo drawable passed in
            // as its logo.
            Bitmap bitmap = CodeUtils.createQRCode(info.invite_url, UnitUtils.dip2px(80.0f), BitmapFactory.decodeResource(getResources(), R.drawable.summer_logo));
            qrCodeIV.setImageBitmap(bitmap);
        }
        runnable.run();
    }
}
