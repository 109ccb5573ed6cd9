/*
 * One-method listener through which an adapter reports an item's list position.
 */
package com.peldavia.bbq.callbacks.splash;

public interface ILanguageRecyclerCallback {
    void adapterPosition(int position);
}
