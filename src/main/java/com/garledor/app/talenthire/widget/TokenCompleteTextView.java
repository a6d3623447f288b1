/*
 * Keeps a list of picked objects in step with the field's text. Each object is shown as its label
 * plus ", ", covered by a TokenSpan. A new token is placed after the last existing token, so the
 * text reads tokens first and the typed query last; filtering, enoughToFilter and replaceText look
 * only at that trailing query. A TextWatcher checks each user edit and drops any token whose text
 * no longer matches its label. The editing flag marks the class's own text changes, so that the
 * watcher skips them.
 */
package com.garledor.app.talenthire.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field of tokens, the app's own form of the TokenAutoComplete view: each object picked
 * from the dropdown (or added in code) becomes a token at the front of the text, the rest of the
 * text filters the dropdown, and deleting a token's text removes it. The listener is told of
 * every token added or removed, with the field it belongs to.
 */
public abstract class TokenCompleteTextView extends AppCompatAutoCompleteTextView {

    public interface TokenListener {
        void onTokenAdded(Object token, TokenCompleteTextView view);

        void onTokenRemoved(Object token, TokenCompleteTextView view);
    }

    /** Marks the text of one token. */
    private static class TokenSpan extends BackgroundColorSpan {
        /**
         * The object this token stands for; it is reported to the listener and matched in
         * removeObject.
         */
        final Object token;

        TokenSpan(Object token) {
            super(Color.rgb(0xE3, 0xF2, 0xFD));
            this.token = token;
        }
    }

    private final ArrayList<Object> objects = new ArrayList<>();
    private TokenListener listener;
    private Object selectedObject;
    /**
     * True while this class edits the text itself, so afterTextChanged does not treat the change
     * as a user deletion and re-enter dropDamagedTokens.
     */
    private boolean editing;

    public TokenCompleteTextView(Context context) {
        super(context);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // One non-blank character after the tokens is enough to open the dropdown, as
        // enoughToFilter checks.
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!editing) {
                    dropDamagedTokens(s);
                }
            }
        });
    }

    /** The text a token shows for its object. */
    protected abstract String labelOf(Object object);

    public void setTokenListener(TokenListener listener) {
        this.listener = listener;
    }

    public List<Object> getObjects() {
        // Returns a copy, so changes to it do not reach the field's own list.
        return new ArrayList<>(objects);
    }

    public void addObject(Object object) {
        if (object == null) {
            return;
        }
        editing = true;
        Editable text = getText();
        // Inserts after the last token, ahead of any query still being typed.
        int start = tokensEnd(text);
        String label = labelOf(object) + ", ";
        text.insert(start, label);
        // EXCLUSIVE_EXCLUSIVE keeps text typed just before or after the token out of its span.
        text.setSpan(new TokenSpan(object), start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The flag is cleared before the listener is called, so any text edits the listener makes
        // are checked as user edits.
        editing = false;
        objects.add(object);
        if (listener != null) {
            listener.onTokenAdded(object, this);
        }
    }

    public void removeObject(Object object) {
        Editable text = getText();
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
            // Spans are matched by identity, while objects.remove below matches by equals.
            if (span.token == object) {
                editing = true;
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.delete(start, end);
                editing = false;
            }
        }
        // The listener hears only of an object that was actually in the list.
        if (objects.remove(object) && listener != null) {
            listener.onTokenRemoved(object, this);
        }
    }

    /** Removes the tokens whose text the user has deleted, or cut into. */
    private void dropDamagedTokens(Editable text) {
        ArrayList<Object> kept = new ArrayList<>();
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            String label = labelOf(span.token) + ", ";
            // A token survives only with its exact text. For a token "Ann, " of 5 characters, a
            // backspace that removes the space leaves "Ann," of length 4, so the leftover text is
            // deleted and the token is removed.
            if (end - start == label.length() && text.subSequence(start, end).toString().equals(label)) {
                kept.add(span.token);
            } else {
                // Deleting inside afterTextChanged fires the watcher again; with the flag set,
                // that nested call does nothing.
                editing = true;
                text.removeSpan(span);
                text.delete(start, end);
                editing = false;
            }
        }
        // Loops over a copy because objects changes inside the loop; each object without a
        // surviving span is removed and reported.
        for (Object object : new ArrayList<>(objects)) {
            if (!kept.contains(object)) {
                objects.remove(object);
                if (listener != null) {
                    listener.onTokenRemoved(object, this);
                }
            }
        }
    }

    private int tokensEnd(Editable text) {
        // With no tokens the query starts at 0, so the whole text is the query.
        int end = 0;
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
            end = Math.max(end, text.getSpanEnd(span));
        }
        return end;
    }

    /** What the user is typing after the tokens. */
    private CharSequence currentCompletionText() {
        Editable text = getText();
        return text.subSequence(tokensEnd(text), text.length());
    }

    @Override
    public boolean enoughToFilter() {
        // The text is trimmed, so spaces alone never start filtering.
        return currentCompletionText().toString().trim().length() >= getThreshold();
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Filters on the trailing query, not on the whole text with its tokens.
        super.performFiltering(currentCompletionText().toString().trim(), keyCode);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Saves the picked object for replaceText, which AutoCompleteTextView calls with this
        // label after a dropdown pick.
        selectedObject = selectedItem;
        return labelOf(selectedItem);
    }

    @Override
    protected void replaceText(CharSequence text) {
        clearComposingText();
        Editable editable = getText();
        editing = true;
        // Removes the typed query, so the token takes its place.
        editable.delete(tokensEnd(editable), editable.length());
        editing = false;
        // Builds the token from the saved object rather than from the text passed in. With nothing
        // saved, addObject adds nothing.
        addObject(selectedObject);
        selectedObject = null;
    }
}
