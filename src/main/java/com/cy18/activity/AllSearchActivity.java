/*
 * Runs the search entry screen: a query from the text field, a history label or the search button
 * is moved to the front of a stored history list and then opened in ZhanNeiSearchActivity.
 * checkState from the intent sets the checkbox. It also decides whether label and keyboard
 * searches continue, with a login check first. History is read from SpUtils in onCreate and
 * changed in memory by updateSearchHistory. refreshHistory then saves and redisplays it, and the
 * delete button empties it with the help of the historyCleared flag.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.SpUtils;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;

public class AllSearchActivity extends BaseActivity {

    @BindView(R.id.home_search_back)
    ImageView homeSearchBack;
    @BindView(R.id.home_search_check_state)
    CheckBox homeSearchCheckState;
    @BindView(R.id.home_search_edittext)
    EditText homeSearchEdittext;
    @BindView(R.id.zonghe_search_delete)
    ImageView zongheSearchDelete;
    @BindView(R.id.home_search_lishi_shop)
    LabelsView homeSearchLishiShop;
    @BindView(R.id.home_search_tv)
    TextView homeSearchTv;
    private ArrayList<String> historyList = new ArrayList<>();
    private Animation rotateAnimation;
    private int checkState;
    private String shopName;
    /**
     * 1 means the empty list was already saved, so refreshHistory only reloads. It is reset to 0
     * after every refresh.
     */
    private int historyCleared = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_search);
        ButterKnife.bind(this);

        // 2 checks the box and 1 unchecks it; any other value, including the default 0, leaves the
        // layout's state. Only 1 lets label and keyboard searches go on to open results.
        checkState = getIntent().getIntExtra("checkState", 0);
        shopName = getIntent().getStringExtra("shopName");
        if (checkState == 2) {
            homeSearchCheckState.setChecked(true);
        } else if (checkState == 1) {
            homeSearchCheckState.setChecked(false);
        }

        if (!TextUtils.isEmpty(shopName)) {
            homeSearchEdittext.setText(shopName);
        }

        initAnimation();
        initLabelListener();
        initEditorListener();

        //设置历史纪录
        historyList = SpUtils.loadHistory();
        // The stored list replaces the initial empty one, so later updateSearchHistory calls change
        // the saved entries.
        homeSearchLishiShop.setLabels(historyList);
    }

    //更新搜索历史
    public void updateSearchHistory(String str) {
        // Moves an existing entry to index 0 or inserts a new one there, so the list holds no
        // duplicates and has no size limit here. For example, with a, b, c, the entry b gives b,
        // a, c, and d gives d, a, b, c.
        if (historyList.contains(str)) {
            for (int i = 0; i < historyList.size(); i++) {
                if (str.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, str);
        } else {
            historyList.add(0, str);
        }
        //用于更新保存搜索数据
        refreshHistory();
    }

    private void refreshHistory() {
        // After a clear, the empty list is already saved, so it only reloads; otherwise the
        // current list is saved first and then read back, so the labels show what is stored.
        if (historyCleared == 1) {
            //重新读取保存的数据，进行刷新
            homeSearchLishiShop.setLabels(SpUtils.loadHistory());
        } else {
            //最后要修改最新数据到本地
            SpUtils.saveHistory(this, historyList);
            //重新读取保存的数据，进行刷新
            homeSearchLishiShop.setLabels(SpUtils.loadHistory());
        }
        historyCleared = 0;
    }

    /**
     * 点击label
     */
    private void initLabelListener() {
        homeSearchLishiShop.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View view, String label, int position) {
                //给searchEdttext赋值
                homeSearchEdittext.setText(label);
                // The label is recorded before the login check, so history changes even when no
                // search follows. openSearchResults records it again, which only keeps it at the
                // front.
                updateSearchHistory(label);
                //进行搜索并跳转
                if (checkState == 1) {
                    //判断是否登录，没登陆就先登录
                    if (LoginUtils.needsAuthorization(AllSearchActivity.this)) {
                        Toast.makeText(AllSearchActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(AllSearchActivity.this, LoginActivity.class));
                        return;
                    }
                    if (LoginUtils.isLoggedIn(AllSearchActivity.this)) {
                        openSearchResults(label);
                    } else {
                        LoginUtils.login(AllSearchActivity.this);
                    }
                }
            }
        });
    }

    /**
     * 设置键盘搜索动作
     */
    private void initEditorListener() {
        homeSearchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Responds to the keyboard search action or to Enter. event can be null for
                // keyboard actions, which is why it is checked before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    shopName = homeSearchEdittext.getText().toString();
                    if (!TextUtils.isEmpty(shopName)) {
                        // History gets the trimmed text, and openSearchResults further down
                        // receives the same trimmed shopName.
                        shopName = shopName.trim();
                        updateSearchHistory(shopName);
                        //进行搜索并跳转
                        if (checkState == 1) {
                            //判断是否登录，没登陆就先登录
                            if (LoginUtils.needsAuthorization(AllSearchActivity.this)) {
                                Toast.makeText(AllSearchActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(AllSearchActivity.this, LoginActivity.class));
                                return true;
                            }
                            if (LoginUtils.isLoggedIn(AllSearchActivity.this)) {
                                openSearchResults(shopName);
                            } else {
                                LoginUtils.login(AllSearchActivity.this);
                            }
                        }
                    } else {
                        Toast.makeText(AllSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    // Every search or Enter action is consumed, even when the text is empty and
                    // only a toast is shown.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.home_search_back, R.id.home_search_tv, R.id.zonghe_search_delete, R.id.home_search_check_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search_back:
                finish();
                break;
            case R.id.home_search_tv:
                // The search button goes to openSearchResults without the checkState and login
                // checks that labels and the keyboard use. Empty text only shows the keyboard's toast.
                shopName = homeSearchEdittext.getText().toString().trim();
                if (TextUtils.isEmpty(shopName)) {
                    Toast.makeText(AllSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    break;
                }
                openSearchResults(shopName);
                break;
            case R.id.zonghe_search_delete:
                // The emptied list is saved here, and setting the flag makes refreshHistory only
                // reload instead of saving again.
                historyList.clear();
                SpUtils.saveHistory(this, historyList);
                historyCleared = 1;
                refreshHistory();
                break;
        }
    }

    private void openSearchResults(String shopName) {
        // Records the query (moving it to the front) and then opens the results screen, passing it
        // as the "shopName" extra.
        updateSearchHistory(shopName);

        startActivity(new Intent(AllSearchActivity.this, ZhanNeiSearchActivity.class).putExtra(
                "shopName", shopName));
    }

    private void initAnimation() {
        // Rotates from 0 to 350 degrees around the view's centre, since both pivots are 0.5
        // relative to the view itself.
        rotateAnimation = new RotateAnimation(0.0f, 350.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
    }
}
