/*
 * Tests how SogouAPI wraps a live Activity: it reads the launching Intent's extras into a
 * SogouInputInfo, and sendResult sets the activity's result. Each test builds its own activity
 * through Robolectric, so no state is shared between tests. The tests cover full extras, absent
 * extras and the result Intent.
 */
package com.evrovan.inputmethod.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SogouAPITest {

    /** An activity launched the way the input method launches it, with these extras (none if null). */
    private static SogouAPI launchedWith(Bundle extras) {
        // With null extras the Intent carries no extras at all, which is what makes
        // getSogouInputInfo return null in missingExtrasGiveNullOrZero.
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() takes the activity through create, start and resume, so SogouAPI gets a running
        // activity whose getIntent() is the Intent built here.
        return new SogouAPI(Robolectric.buildActivity(Activity.class, intent).setup().get());
    }

    @Test
    public void readsEveryFieldTheInputMethodSends() {
        Bundle extras = new Bundle();
        extras.putString("COMPOSING_TEXT", "nihao");
        // Bundle.putStringArrayList needs an ArrayList, hence the copy. The two words share one
        // code in the next line, so the assertions also show that duplicate codes are kept, in
        // order.
        extras.putStringArrayList("CANDIDATE_WORDS_LIST", new ArrayList<>(Arrays.asList("你好", "拟好")));
        extras.putStringArrayList("CANDIDATE_CODES_LIST", new ArrayList<>(Arrays.asList("ni'hao", "ni'hao")));
        // The indices 1 and 4 lie outside the two-entry candidate list, and the assertions show
        // that both come back unchanged.
        extras.putInt("FIRST_VISIBLE_CANDIDATE_INDEX", 1);
        extras.putInt("LAST_VISIBLE_CANDIDATE_INDEX", 4);
        extras.putString("SELECTED_TEXT", "sel");
        extras.putString("SELECTED_TEXT_WITH_STYLES", "<b>sel</b>");
        extras.putString("TEXT_BEFORE_CURSOR", "before");
        extras.putString("TEXT_BEFORE_CURSOR_WITH_STYLES", "<i>before</i>");
        extras.putString("TEXT_AFTER_CURSOR", "after");
        extras.putString("TEXT_AFTER_CURSOR_WITH_STYLES", "<u>after</u>");
        extras.putString("EXTRACTED_TEXT", "all");
        extras.putString("EXTRACTED_TEXT_WITH_STYLES", "<b>all</b>");
        extras.putInt("SOGOU_IME_VERSION_CODE", 720);
        extras.putString("SOGOU_IME_VERSION_NAME", "7.2");
        extras.putInt("CURRENT_IME_TYPE", SogouInputInfo.IME_TYPE_PINYIN);
        extras.putInt("CURRENT_KEYBOARD_TYPE", SogouInputInfo.IME_KEYBOARD_QWERTY);

        SogouInputInfo info = launchedWith(extras).getSogouInputInfo();

        assertEquals("nihao", info.getComposingText());
        assertEquals(Arrays.asList("你好", "拟好"), info.getCandidateWordsList());
        assertEquals(Arrays.asList("ni'hao", "ni'hao"), info.getCandidateCodesList());
        assertEquals(1, info.getFirstVisibleCandidateIndex());
        assertEquals(4, info.getLastVisibleCandidateIndex());
        assertEquals(720, info.getSogouIMEVersionCode());
        assertEquals("7.2", info.getSogouIMEVersionName());
        assertEquals(SogouInputInfo.IME_TYPE_PINYIN, info.getCurrentIMEType());
        assertEquals(SogouInputInfo.IME_KEYBOARD_QWERTY, info.getCurrentKeyboardType());

        // With exactly this flag, each text getter returns the WITH_STYLES extra instead of the
        // plain one.
        int styles = SogouInputInfo.GET_TEXT_WITH_STYLES;
        assertEquals("<b>sel</b>", info.getSelectedText(styles));
        assertEquals("<i>before</i>", info.getTextBeforeCursor(styles));
        assertEquals("<u>after</u>", info.getTextAfterCursor(styles));
        assertEquals("<b>all</b>", info.getExtractedText(styles));
        // Only the exact flag asks for styles: a combined mask gives the plain text.
        assertEquals("sel", info.getSelectedText(0x0003));
        assertEquals("before", info.getTextBeforeCursor(0x0003));
        assertEquals("after", info.getTextAfterCursor(0x0003));
        assertEquals("all", info.getExtractedText(0x0003));
    }

    @Test
    public void missingExtrasGiveNullOrZero() {
        // With no extras at all, getSogouInputInfo gives null rather than an empty object, so
        // callers must check for null.
        assertNull(launchedWith(null).getSogouInputInfo());

        Bundle extras = new Bundle();
        extras.putString("COMPOSING_TEXT", "ni");
        // A single key is enough to get a non-null info. Fields left unset read back as null for
        // strings and lists, and as 0 for ints.
        SogouInputInfo info = launchedWith(extras).getSogouInputInfo();

        assertEquals("ni", info.getComposingText());
        assertNull(info.getCandidateWordsList());
        assertNull(info.getSelectedText(SogouInputInfo.GET_TEXT_WITH_STYLES));
        assertNull(info.getSogouIMEVersionName());
        assertEquals(0, info.getLastVisibleCandidateIndex());
        assertEquals(0, info.getCurrentKeyboardType());
    }

    @Test
    public void sendResultSetsTheActivityResult() {
        // Built directly rather than through launchedWith, since this path reads no extras.
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();

        new SogouAPI(activity).sendResult("你好");

        // The result code and Intent are read through the Robolectric shadow, because Activity
        // exposes no public getter for them.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("你好", result.getStringExtra("APP_RESULT_CONTENT"));
        // sendResult also adds the calling activity's own package name to the result Intent.
        assertEquals(activity.getPackageName(), result.getStringExtra("APP_RESULT_PACKAGE_NAME"));
    }
}
