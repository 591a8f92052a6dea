/*
 * Shows recommended users in a swipeable pager filled from GetLuckyUsersCase. userList holds the
 * user data and fragments holds the pages. A page's fragment receives its user through
 * refreshFragmentData when the page is selected, and page 0 receives its user right after loading.
 * Pass moves to the next page or, on the last one, shows a finish dialog. Like shows a dialog and
 * then opens a profile screen in a separate app by package name, or a download screen if that app
 * is not installed.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.LuckyUserBean;
import cn.galtalor.summer.base.presentation.model.UserBean;
import cn.galtalor.summer.databinding.ActivityLuckyUserBinding;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetLuckyUsersCase;
import cn.galtalor.summer.feature.main.presentation.view.adapter.HomeItemPageAdapter;
import cn.galtalor.summer.feature.room.activity.LuckyMVVMActivity;
import cn.galtalor.summer.feature.room.view.CustomDialog;
import cn.galtalor.summer.util.ToastUtils;

import com.kcode.lib.dialog.DownLoadLuckyActivity;
import com.youth.banner.transformer.BackgroundToForegroundTransformer;

import java.util.ArrayList;
import java.util.List;

public class LuckyUserActivity extends LuckyMVVMActivity<ActivityLuckyUserBinding> implements View.OnClickListener {

    private HomeItemPageAdapter homeItemPageAdapter;
    /**
     * Set to false by the first scrollActionToRefresh call, so only that first refresh is delayed.
     */
    private boolean isFirstInit = true;
    private ArrayList<UserBean> userList = new ArrayList<>();
    /**
     * One LuckyUserFragment per user, built from the first successful load; refreshFragmentData
     * maps pager positions onto this list.
     */
    private ArrayList<LuckyUserFragment> fragments = new ArrayList<>();

    /**
     * Appends one fragment per current user to fragments and returns that same list; the adapter
     * receives the list as filled here.
     */
    private List<LuckyUserFragment> getFragments() {
        for (int i = 0; i < userList.size(); i++) {
            fragments.add(LuckyUserFragment.newInstance(userList.get(i)));
        }
        return fragments;
    }

    @Override
    public void initView() {

        viewDataBinding.viewpager.setPageTransformer(true, new BackgroundToForegroundTransformer());
        viewDataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page selection pushes that position's user into its fragment.
                scrollActionToRefresh(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewDataBinding.imgMatchPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
        viewDataBinding.imgMatchLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });

    }

    private void like() {
        // The current pager item is used as the userList index; with no user there, nothing happens.
        if (viewDataBinding.viewpager.getCurrentItem() >= userList.size()) {
            return;
        }
        UserBean userBean = userList.get(viewDataBinding.viewpager.getCurrentItem());
        CustomDialog dialog = new CustomDialog(LuckyUserActivity.this);
        dialog.showLuckyUserLikeDialog(userBean.getAvatar(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                goLuckyApp(userBean.getId());
            }
        });
    }

    private void goLuckyApp(String userId) {
        // The other app is detected only by whether its package is installed.
        boolean isInstall = checkPackInfo("cn.galtalor.lucky");
        if (isInstall) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets that app's profile screen explicitly and passes the liked user's id under
            // the extra "id".
            ComponentName componentName = new ComponentName("cn.galtalor.lucky", "cn.galtalor.lucky.ui.activity.mine.OtherPersonActivity");
            intent.setComponent(componentName);
            intent.putExtra("id", userId);
            startActivity(intent);
        } else {
            goDownloadApp();
        }
    }

    private void goDownloadApp() {
        DownLoadLuckyActivity.show(this);
    }

    private boolean checkPackInfo(String packName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package; packageInfo then
            // stays null and the method returns false.
            packageInfo = getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private void goNext() {
        int currentItem = viewDataBinding.viewpager.getCurrentItem();
        // Example: with 3 users, item 2 shows the finish dialog and item 1 moves to item 2. With
        // no users, size minus 1 is -1, so item 0 shows the dialog.
        if (currentItem >= (userList.size() - 1)) {
            showFinish();
        } else {
            viewDataBinding.viewpager.setCurrentItem(currentItem + 1);
        }
    }

    private void showFinish() {
        CustomDialog dialog = new CustomDialog(LuckyUserActivity.this);
        // The stored user's gender is passed to the dialog, and the dialog's button leads to the
        // download screen.
        dialog.showLuckyUserFinishDialog(SummerKeeper.readUser().getGender(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                goDownloadApp();
            }
        });
    }

    @Override
    public void initData() {
        getLuckyUser();
    }

    private void getLuckyUser() {
        GetLuckyUsersCase getLuckyUsersCase = new GetLuckyUsersCase(new UserRepo());
        getLuckyUsersCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<LuckyUserBean>() {
            @Override
            public void onSuccess(LuckyUserBean bean) {
                // Without any record, the finish dialog is shown and the like/pass row is hidden,
                // leaving the pager without an adapter.
                if (bean.getRecords() == null || bean.getRecords().size() == 0) {
                    showFinish();
                    viewDataBinding.llAction.setVisibility(View.GONE);
                    return;
                }
                // Replaces the list contents in place.
                userList.clear();
                userList.addAll(bean.getRecords());
                // The adapter and fragments are created only on the first successful load; later
                // loads reuse them and only pass the new records to setList.
                if (homeItemPageAdapter == null) {
                    getFragments();
                    homeItemPageAdapter = new HomeItemPageAdapter(getSupportFragmentManager(), fragments);
                    viewDataBinding.viewpager.setAdapter(homeItemPageAdapter);
                }
                if (bean.getRecords() != null) {
                    homeItemPageAdapter.setList(bean.getRecords());
                    // Page 0 is filled here directly instead of waiting for a page-selection
                    // callback.
                    scrollActionToRefresh(0);
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.showLong(resp.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_user;
    }

    @Override
    public void onClick(View v) {

    }

    public static void show(Context context) {
        Intent intent = new Intent(context, LuckyUserActivity.class);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void scrollActionToRefresh(int position) {
        // The first refresh waits 500 ms on a separate thread and then runs on the UI thread;
        // every later refresh runs immediately.
        if (isFirstInit) {
            isFirstInit = false;
            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshFragmentData(position);
                        }
                    });
                }
            });
            mThread.start();
        } else {
            refreshFragmentData(position);
        }
    }

    private void refreshFragmentData(int position) {
        // The position is wrapped by the fragment count, e.g. 5 fragments and position 7 picks
        // fragment 2. The bounds check below then returns early because 7 is not below a user
        // count of 5.
        LuckyUserFragment fragment = fragments.get(position % fragments.size());
        if (userList.size() == 0 || position >= userList.size()) {
            return;
        }
        UserBean userBean = userList.get(position);
        fragment.setData(userBean, position);
    }

}
