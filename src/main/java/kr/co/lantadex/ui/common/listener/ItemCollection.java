/*
 * Item list contract: add, remove, find and replace items, and notify changes by position or for
 * the whole set.
 */
package kr.co.lantadex.ui.common.listener;

public interface ItemCollection<Model> {

    void add(Model item);

    void remove(Model item);

    int indexOf(Model item);

    void replace(int position, Model item);

    void notifyDataSetChanged();

    void notifyItemRemoved(int position);

    void notifyItemChanged(int position);
}
