/*
 * Lets the user choose the app language from a single-choice list. The languages come from three
 * parallel resource arrays: the English name, the name in the language itself, and the locale
 * code that LanguageSessionManager stores and applies. On the first start (no language stored yet)
 * the splash flow sent the user here, so Continue goes on to the splash pager; opened again from
 * Settings, Continue applies the new choice and returns there.
 */
package com.dordazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.activityAdapter.LanguageSelectionAdapter;
import com.dordazo.activityViews.SplashPagerActivity;
import com.dordazo.authenticationModule.statusBarTransparantUtils.StatusBarUtil;
import com.dordazo.model.LanguageModel;
import com.dordazo.sharedpefrence.LanguageSessionManager;

import java.util.ArrayList;

public class LanguageSelectionActivity extends ParentAppCompatActivity {
    private RecyclerView rvLanguage;
    private Button btnContinue;
    private LanguageSelectionAdapter mLanguageSelectionAdapter;
    private ArrayList<LanguageModel> languageList = new ArrayList<>();
    private LanguageSessionManager langSession;
    /**
     * True when a language was already stored on entry, which means the screen was opened from
     * Settings rather than from the start-up flow.
     */
    private boolean isOpenedFromSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        StatusBarUtil.setTransparent(this);
        initialization();
    }

    private void initialization() {
        langSession = new LanguageSessionManager(mContext);
        isOpenedFromSettings = langSession.isLangSet();

        rvLanguage = findViewById(R.id.rvLanguage);
        btnContinue = findViewById(R.id.btnContinueLanguage);

        String[] names = getResources().getStringArray(R.array.language_names);
        String[] originNames = getResources().getStringArray(R.array.language_origin_names);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        for (int i = 0; i < codes.length; i++) {
            languageList.add(new LanguageModel(names[i], originNames[i], codes[i]));
        }

        mLanguageSelectionAdapter = new LanguageSelectionAdapter(languageList);
        // The stored language, if any, starts out checked; otherwise the adapter's default first
        // row stays checked.
        if (isOpenedFromSettings) {
            for (int i = 0; i < languageList.size(); i++) {
                if (languageList.get(i).getCode().equalsIgnoreCase(langSession.getLang())) {
                    mLanguageSelectionAdapter.setSelectedItem(i);
                }
            }
        }
        rvLanguage.setLayoutManager(new LinearLayoutManager(mContext));
        rvLanguage.setAdapter(mLanguageSelectionAdapter);
        // The adapter has no click handling of its own, so each row view gets a listener as it
        // is attached, and a tap moves the check mark to that row.
        rvLanguage.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    int position = rvLanguage.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION) {
                        mLanguageSelectionAdapter.setSelectedItem(position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });

        btnContinue.setOnClickListener(v -> saveLanguageAndContinue());
    }

    private void saveLanguageAndContinue() {
        LanguageModel language = mLanguageSelectionAdapter.getSelectedItem(mLanguageSelectionAdapter.getSelectedPosition());
        langSession.setNewLocale(this, language.getCode());
        if (!isOpenedFromSettings) {
            startActivity(new Intent(mActivity, SplashPagerActivity.class));
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
        finish();
    }
}
