/*
 * Dialog that lists games for the user to pick one to invite with. onCreateView asks the
 * InviteGameListener for the games, so that listener must be set through newInstance before the
 * view is created. Confirm passes the adapter's selected game to the OnSelectedListener when both
 * exist, then dismisses; close just dismisses. The two setListener overloads fill different
 * fields, chosen by the argument's type.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;
import cn.galtalor.summer.feature.main.presentation.view.adapter.InviteGamesAdapter;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class InviteGameDialogFragment extends BaseDialogFragment {

    RecyclerView rv;

    private InviteGamesAdapter adapter;
    private InviteGameListener listener;
    private OnSelectedListener mListener;

    public static InviteGameDialogFragment newInstance(InviteGameListener listener) {
        InviteGameDialogFragment dialogFragment = new InviteGameDialogFragment();
        dialogFragment.setListener(listener);
        return dialogFragment;
    }

    public void setListener(InviteGameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with a minimum-width dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth);   //设置 No_Title 风格
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View v = inflater.inflate(R.layout.dialog_invite_game, container, false);
        ButterKnife.bind(this, v);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // listener must be non-null here.
        adapter = new InviteGamesAdapter(listener.getGames(), rv);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 3dip above and below each item, so neighbouring items sit 6dip apart.
                outRect.top = UnitUtils.dip2px(getContext(), 3);
                outRect.bottom = UnitUtils.dip2px(getContext(), 3);
            }
        });
        return v;
    }

    @OnClick(R.id.iv_close)
    public void onClose(){
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirm(){
        SummerGame selected = adapter.getSelectedGame();
        // With nothing selected, the dialog closes without any callback.
        if(selected != null) {
            if (mListener != null) {
                mListener.onSelected(selected);
            }
        }
        dismiss();
    }

    /**
     * Overload of setListener that sets the selection callback rather than the game source.
     */
    public void setListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public interface InviteGameListener{
        List<SummerGame> getGames();
    }

    public interface OnSelectedListener {
        void onSelected(SummerGame summerGame);
    }
}
