package com.evrovan.inputmethod.sdk;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Use {@link SogouAPI#getSogouInputInfo()} to get instance of SogouInputInfo
 * {@link #getComposingText()} get composing text, for example, when input "hello",
 * the composing text is "hello".
 * {@link #getCandidateCodesList()} get the list of candidate codes.
 * {@link #getCandidateWordsList()} get the list of candidate words.
 * {@link #getSelectedText(int)} get the seleted text, which can be with or without
 * style.
 * {@link #getTextBeforeCursor(int)} get text before cursor, which can be with or without
 * style.
 * {@link #getTextAfterCursor(int)} get text after cursor, which can be with or without
 * style.
 * {@link #getExtractedText(int)} get extracted text, which can be 
 * with or without style.
 * {@link #getCurrentIMEType()} get current IME type, which can be one of
 * {@link #IME_TYPE_RAW}
 * {@link #IME_TYPE_ENGLISH}
 * {@link #IME_TYPE_PINYIN}
 * {@link #IME_TYPE_BIHUA}
 * {@link #IME_TYPE_HANDWRITING}
 * {@link #IME_TYPE_HANDWRITING_FULLSCREEN}
 * {@link #IME_TYPE_VOICE}
 * {@link #IME_TYPE_DIGIT}
 * {@link #getCurrentKeyboardType()} get current keyboard type, which can be one of
 * {@link #IME_KEYBOARD_PHONE}
 * {@link #IME_KEYBOARD_QWERTY}
 * {@link #IME_KEYBOARD_COMPACT_QWERTY}
 * {@link #IME_KEYBOARD_SP_QWERTY}
 * {@link #IME_KEYBOARD_SP_PHONE}
 * {@link #getSogouIMEVersionCode()} get version code of current Sogou IME
 * {@link #getSogouIMEVersionName()} get version name of current Sogou IME
 * 
 *
 */
public class SogouInputInfo {
    
    /**
     * These key strings must match the ones the input method writes into the extras; renaming any
     * of them makes the matching field read as null or 0.
     */
    private static final String KEY_COMPOSING_TEXT = "COMPOSING_TEXT";
    private static final String KEY_CANDIDATE_WORDS_LIST = "CANDIDATE_WORDS_LIST";
    private static final String KEY_CANDIDATE_CODES_LIST = "CANDIDATE_CODES_LIST";
    
    /**
     * first visible candidate's index
     */
    private static final String KEY_FIRST_VISIBLE_CANDIDATE_INDEX = "FIRST_VISIBLE_CANDIDATE_INDEX";
    /**
     * last visible candidate's index
     */
    private static final String KEY_LAST_VISIBLE_CANDIDATE_INDEX = "LAST_VISIBLE_CANDIDATE_INDEX";

    
    private static final String KEY_SELECTED_TEXT = "SELECTED_TEXT";
    private static final String KEY_SELECTED_TEXT_WITH_STYLES = "SELECTED_TEXT_WITH_STYLES";
    private static final String KEY_TEXT_BEFORE_CURSOR = "TEXT_BEFORE_CURSOR";
    private static final String KEY_TEXT_BEFORE_CURSOR_WITH_STYLES = "TEXT_BEFORE_CURSOR_WITH_STYLES";
    private static final String KEY_TEXT_AFTER_CURSOR = "TEXT_AFTER_CURSOR";
    private static final String KEY_TEXT_AFTER_CURSOR_WITH_STYLES = "TEXT_AFTER_CURSOR_WITH_STYLES";
    
    private static final String KEY_EXTRACTED_TEXT = "EXTRACTED_TEXT";
    private static final String KEY_EXTRACTED_TEXT_WITH_STYLES = "EXTRACTED_TEXT_WITH_STYLES";
    
    private static final String KEY_SOGOU_IME_VERSION_CODE = "SOGOU_IME_VERSION_CODE";
    private static final String KEY_SOGOU_IME_VERSION_NAME = "SOGOU_IME_VERSION_NAME";
    
    private static final String KEY_CURRENT_IME_TYPE = "CURRENT_IME_TYPE";
    private static final String KEY_CURRENT_KEYBOARD_TYPE = "CURRENT_KEYBOARD_TYPE";
    
    /**
     * flag of whether text styles are needed. Pass as a parameter to methods of
     * {@link SogouInputInfo}.
     */
    public static final int GET_TEXT_WITH_STYLES = 0x0001;
    
    /**
     * Sogou IME type, which can be {@link #IME_TYPE_RAW}, {@link #IME_TYPE_ENGLISH},
     * {@link #IME_TYPE_PINYIN}, {@link #IME_TYPE_BIHUA}, {@link #IME_TYPE_HANDWRITING},
     * {@link #IME_TYPE_HANDWRITING_FULLSCREEN}, {@link #IME_TYPE_VOICE},
     * {@link #IME_TYPE_DIGIT}.
     */
    
    public static final int IME_TYPE_DIGIT = -1;
    /**
     * Values run from -1 to 6. A bundle without the type key reads as 0, so a missing type cannot
     * be told apart from IME_TYPE_RAW.
     */
    public static final int IME_TYPE_RAW = 0;
    public static final int IME_TYPE_ENGLISH = 1;
    public static final int IME_TYPE_PINYIN = 2;
    public static final int IME_TYPE_BIHUA = 3;
    public static final int IME_TYPE_HANDWRITING = 4;
    public static final int IME_TYPE_HANDWRITING_FULLSCREEN = 5;
    public static final int IME_TYPE_VOICE = 6;
    
    /**
     * The following constants defines the keyboard layout.
     */
    public static final int IME_KEYBOARD_PHONE = 1;
    /**
     * Numbering starts at 1, so a keyboard type of 0 means the key was absent.
     */
    public static final int IME_KEYBOARD_QWERTY = 2;
    public static final int IME_KEYBOARD_COMPACT_QWERTY = 3;
    public static final int IME_KEYBOARD_SP_QWERTY = 4;
    public static final int IME_KEYBOARD_SP_PHONE = 5;
    
    private String mComposingText;
    private ArrayList<String> mCandidateWordsList;
    private ArrayList<String> mCandidateCodesList;
    
    private int mFirstVisibleCandidateIndex;
    private int mLastVisibleCandidateIndex;
    
    private String mSelectedText;
    private String mSelectedTextWithStyles;
    private String mTextBeforeCursor;
    private String mTextBeforeCursorWithStyles;
    private String mTextAfterCursor;
    private String mTextAfterCursorWithStyles;
    private String mExtractedText;
    private String mExtractedTextWithStyles;
    private int mSogouIMEVersionCode;
    private String mSogouIMEVersionName;
    private int mCurrentIMEType;
    private int mCurrentKeyboardType;
    
    /**
     * Every field stays null or 0 here, so each getter returns null or 0 on an instance built this
     * way.
     */
    public SogouInputInfo() {
        
    }
    
    /**
     * The bundle must not be null; SogouAPI passes only non-null extras. A missing string or list
     * key reads as null and a missing int key as 0, so those values are the only sign that the
     * input method did not send a field.
     */
    public SogouInputInfo(Bundle bundle) {
        mComposingText = bundle.getString(KEY_COMPOSING_TEXT);
        mCandidateWordsList = bundle.getStringArrayList(KEY_CANDIDATE_WORDS_LIST);
        mCandidateCodesList = bundle.getStringArrayList(KEY_CANDIDATE_CODES_LIST);
        // An absent index reads as 0, the same as a real first index of 0; nothing here ties
        // either index to the size of mCandidateWordsList or to the other index.
        mFirstVisibleCandidateIndex = bundle.getInt(KEY_FIRST_VISIBLE_CANDIDATE_INDEX);
        mLastVisibleCandidateIndex = bundle.getInt(KEY_LAST_VISIBLE_CANDIDATE_INDEX);
        mSelectedText = bundle.getString(KEY_SELECTED_TEXT);
        // Plain and styled variants use separate keys, so one can be null while the other is set.
        mSelectedTextWithStyles = bundle.getString(KEY_SELECTED_TEXT_WITH_STYLES);
        mTextBeforeCursor = bundle.getString(KEY_TEXT_BEFORE_CURSOR);
        mTextBeforeCursorWithStyles = bundle.getString(KEY_TEXT_BEFORE_CURSOR_WITH_STYLES);
        mTextAfterCursor = bundle.getString(KEY_TEXT_AFTER_CURSOR);
        mTextAfterCursorWithStyles = bundle.getString(KEY_TEXT_AFTER_CURSOR_WITH_STYLES);
        mExtractedText = bundle.getString(KEY_EXTRACTED_TEXT);
        mExtractedTextWithStyles = bundle.getString(KEY_EXTRACTED_TEXT_WITH_STYLES);
        // A missing version code reads as 0.
        mSogouIMEVersionCode = bundle.getInt(KEY_SOGOU_IME_VERSION_CODE);
        mSogouIMEVersionName = bundle.getString(KEY_SOGOU_IME_VERSION_NAME);
        mCurrentIMEType = bundle.getInt(KEY_CURRENT_IME_TYPE);
        mCurrentKeyboardType = bundle.getInt(KEY_CURRENT_KEYBOARD_TYPE);
    }
    
    /**
     * get current composing text
     * @return composing text
     */
    public String getComposingText() {
        return mComposingText;
    }
    
    /**
     * get the list of current candidate words, which are in the candidate view.
     * @return candidate words
     */
    public ArrayList<String> getCandidateWordsList() {
        // The stored list itself is returned, so changes a caller makes show up in later calls on
        // this instance.
        return mCandidateWordsList;
    }
    
    /**
     * get candidate words' codes list.
     * @return candidate codes
     */
    public ArrayList<String> getCandidateCodesList() {
        return mCandidateCodesList;
    }
    
    /**
     * get current selected text
     * @param getStyles whether text styles are needed, can be {@link #GET_TEXT_WITH_STYLES}
     * or 0.
     * @return selected text
     */
    public String getSelectedText(int getStyles) {
        // Only the exact value GET_TEXT_WITH_STYLES selects the styled text; any other value,
        // including a combined mask such as 0x0003, returns the plain text.
        if (getStyles == GET_TEXT_WITH_STYLES) {
            return mSelectedTextWithStyles;
        }
        return mSelectedText;
    }
    
    /**
     * get current text before cursor
     * @param getStyles whether text styles are needed, can be {@link #GET_TEXT_WITH_STYLES}
     * @return text before cursor
     */
    public String getTextBeforeCursor(int getStyles) {
        // Same exact-match rule as getSelectedText.
        if (getStyles == GET_TEXT_WITH_STYLES) {
            return mTextBeforeCursorWithStyles;
        }
        return mTextBeforeCursor;
    }
    
    /**
     * get current text after cursor
     * @param getStyles whether text styles are needed, can be {@link #GET_TEXT_WITH_STYLES}
     * @return text after cursor
     */
    public String getTextAfterCursor(int getStyles) {
        if (getStyles == GET_TEXT_WITH_STYLES) {
            return mTextAfterCursorWithStyles;
        }
        return mTextAfterCursor;
    }
    
    /**
     * get current version code of Sogou input method
     * @return version code
     */
    public int getSogouIMEVersionCode() {
        return mSogouIMEVersionCode;
    }
    
    /**
     * get current version name of Sogou input method
     * @return version name
     */
    public String getSogouIMEVersionName() {
        return mSogouIMEVersionName;
    }
    
    /**
     * get extracted text content
     * @param getStyles whether text styles are needed, can be {@link #GET_TEXT_WITH_STYLES}
     * @return extracted text
     */
    public String getExtractedText(int getStyles) {
        if (getStyles == GET_TEXT_WITH_STYLES) {
            return mExtractedTextWithStyles;
        }
        return mExtractedText;
    }
    
    /**
     * get current IME type, which can be one of {@link #IME_TYPE_RAW}, {@link #IME_TYPE_ENGLISH},
     * {@link #IME_TYPE_PINYIN}, {@link #IME_TYPE_BIHUA}, {@link #IME_TYPE_HANDWRITING},
     * {@link #IME_TYPE_HANDWRITING_FULLSCREEN}, {@link #IME_TYPE_VOICE}, {@link #IME_TYPE_DIGIT}.
     * @return IME type
     */
    public int getCurrentIMEType() {
        return mCurrentIMEType;
    }
    
    /**
     * get current keyboard type, which can be one of {@link #IME_KEYBOARD_PHONE},
     * {@link #IME_KEYBOARD_QWERTY}, {@link #IME_KEYBOARD_COMPACT_QWERTY}, 
     * {@link #IME_KEYBOARD_SP_QWERTY}, {@link #IME_KEYBOARD_SP_PHONE}.
     * @return keyboard type
     */
    public int getCurrentKeyboardType() {
        return mCurrentKeyboardType;
    }
    
    /**
     * get current first visible candidate's index.
     * @return first visible candidate index
     */
    public int getFirstVisibleCandidateIndex() {
        return mFirstVisibleCandidateIndex;
    }
    
    /**
     * get current last visible candidate's index.
     * @return last visible candidate index
     */
    public int getLastVisibleCandidateIndex() {
        return mLastVisibleCandidateIndex;
    }
}
