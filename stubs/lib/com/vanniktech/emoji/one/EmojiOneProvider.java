/*
 * Stand-in for the EmojiOne image set of the emoji library (com.vanniktech:emoji-one), which the
 * registry does not serve: one category of a few smileys, each drawn with a framework icon, so
 * that the emoji text fields and the emoji popup of the chat screens work.
 */
package com.vanniktech.emoji.one;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class EmojiOneProvider implements EmojiProvider {

    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[]{new EmojiCategory() {
            @Override
            public Emoji[] getEmojis() {
                return new Emoji[]{new Emoji(0x1F600, android.R.drawable.star_big_on), new Emoji(0x1F44D, android.R.drawable.star_on)};
            }

            @Override
            public int getIcon() {
                return android.R.drawable.star_on;
            }
        }};
    }
}
