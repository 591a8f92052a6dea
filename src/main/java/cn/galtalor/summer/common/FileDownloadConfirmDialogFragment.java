/*
 * Shows a file name and description from the arguments in a transparent-background dialog with two
 * actions, download and copy link. Each action dismisses the dialog first and then calls the
 * matching ConfirmListener method if one is set. The texts are read from the arguments each time
 * the view is built, so they survive recreation; the listener is a plain field and has to be set
 * again on a recreated fragment.
 */
package cn.galtalor.summer.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class FileDownloadConfirmDialogFragment extends BaseDialogFragment {
    ConfirmListener confirmListener;
    private TextView fileDescTV;
    private TextView fileNameTV;

    /**
     * The keys are plain literals, and onCreateView must use exactly the same strings.
     */
    public static FileDownloadConfirmDialogFragment newInstance(String fileName, String fileDesc){
        FileDownloadConfirmDialogFragment df = new FileDownloadConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        args.putString("fileDesc", fileDesc);
        df.setArguments(args);
        return df;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-title style with the Holo light min-width theme; the window background is cleared
        // later, in onCreateView, once getDialog() returns the dialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_file_download_confirm, container, false);
        fileDescTV = view.findViewById(R.id.file_desc_tv);
        fileNameTV = view.findViewById(R.id.file_name_tv);
        // Requires the arguments from newInstance; a missing key gives null, which TextView shows
        // as empty text.
        fileNameTV.setText(getArguments().getString("fileName"));
        fileDescTV.setText(getArguments().getString("fileDesc"));
        view.findViewById(R.id.download_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; the state-loss variant
                // tolerates a click that comes after state was saved.
                dismissAllowingStateLoss();
                if (confirmListener!=null) {
                    confirmListener.download();
                }
            }
        });
        view.findViewById(R.id.copy_link_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (confirmListener!=null) {
                    confirmListener.copyLink();
                }
            }
        });
        return  view;
    }


    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Exactly one method is called per button click, after the dialog has been dismissed.
     */
    public interface ConfirmListener {
        void download();

        void copyLink();
    }
}
