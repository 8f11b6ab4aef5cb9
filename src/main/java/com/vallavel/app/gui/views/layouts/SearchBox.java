/*
 * Turns an EditText's edits, focus changes and editor actions into calls on one optional
 * SearchListener; without a listener the field still edits but nothing is reported. Every change,
 * including text put in by setSearchString, reaches onSearchTermChanged through the text watcher.
 * Voice input stays hidden until enableVoiceRecognition shows its button.
 */
package com.vallavel.app.gui.views.layouts;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vallavel.app.R;

/**
 * Search field with a voice button. Focus opens the search, losing it with an empty term closes
 * it, and the keyboard's search action submits.
 */
public class SearchBox extends LinearLayout {

    /**
     * Request code for the speech recognizer activity; it must not clash with the host fragment's
     * other request codes.
     */
    public static final int VOICE_REQUEST_CODE = 1234;

    private final EditText mEditText;
    private SearchListener mSearchListener;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.rad_view_search_box, this);
        // Takes the first focus itself, so the search is not opened before the user taps the field.
        setFocusableInTouchMode(true);
        mEditText = (EditText) findViewById(R.id.rad_view_search_box_edit_text);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSearchListener != null) {
                    mSearchListener.onSearchTermChanged(s.toString());
                }
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus with text still typed sends nothing, so the search stays open on that
            // term.
            if (mSearchListener != null && hasFocus) {
                mSearchListener.onSearchOpened();
            } else if (mSearchListener != null && mEditText.length() == 0) {
                mSearchListener.onSearchClosed();
            }
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (mSearchListener != null) {
                // Every editor action, whatever its actionId, submits the current text, and
                // onSearchOpened is sent first.
                mSearchListener.onSearchOpened();
                mSearchListener.onSearch(mEditText.getText().toString());
            }
            // Returning true marks the action as handled, so the default handling for that action
            // does not run.
            return true;
        });
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setSearchListener(SearchListener searchListener) {
        mSearchListener = searchListener;
    }

    public void setSearchString(String searchString) {
        mEditText.setText(searchString);
        // Puts the cursor at the end of the new text; searchString must not be null.
        mEditText.setSelection(searchString.length());
    }

    /**
     * Shows the voice button; its result comes back to the fragment's onActivityResult with
     * VOICE_REQUEST_CODE.
     */
    public void enableVoiceRecognition(Fragment fragment) {
        findViewById(R.id.rad_view_search_box_voice_button).setVisibility(VISIBLE);
        // The speech intent asks for a free-form language model and is started from the fragment
        // rather than from the activity.
        findViewById(R.id.rad_view_search_box_voice_button).setOnClickListener(v -> fragment.startActivityForResult(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
                VOICE_REQUEST_CODE));
    }

    public interface SearchListener {
        void onSearchOpened();

        void onSearchClosed();

        void onSearchTermChanged(String term);

        void onSearch(String searchTerm);
    }
}
