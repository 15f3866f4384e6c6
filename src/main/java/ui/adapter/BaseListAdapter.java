/*
 * Base for RecyclerView adapters that holds a mutable item list, an optional item listener and a
 * context for subclasses. It replaces or appends items and redraws everything through
 * notifyDataSetChanged. Image loads and text updates pass strings through StringUtils.nullToEmpty,
 * so a null path or text never reaches ImageLoader or the TextView.
 */
package ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.StringUtils;

public abstract class BaseListAdapter<E, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H>{

    public List<E> items;
    public ItemListener<E> listener;

    public Context context;

    public List<E> getItems(){
        return items;
    }

    public BaseListAdapter(List<E> items, Context context) {
        // A null argument becomes an empty list, so addAll and clear never run on null. A non-null
        // list is kept by reference, not copied.
        this.items = items == null?new ArrayList<>():items;
        this.context = context;
    }

    public void addItems(List<E> items){
        if(items == null) return;
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }

    public void setItems(List<E> items) {
        // The copy is taken before clear runs. Without it, a call such as setItems(getItems())
        // would empty the very list it is about to re-add.
        List<E> newItems = items == null ? null : new ArrayList<>(items);
        this.items.clear();
        if(newItems != null) this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    /**
     * Every path is passed through StringUtils.nullToEmpty before loading.
     */
    public void loadImage(ImageView imageView, String imagePath) {
        ImageLoader.load(imageView, StringUtils.nullToEmpty(imagePath));
    }

    public void loadThumbnail(ImageView imageView, String imagePath) {
        ImageLoader.load(imageView, StringUtils.nullToEmpty(imagePath));
    }

    public void loadImageResized(ImageView imageView, String imagePath, int size) {
        ImageLoader.load(imageView, StringUtils.nullToEmpty(imagePath), size);
    }

    public void setListener(ItemListener<E> listener) {
        this.listener = listener;
    }

    public void setTextFormatted(TextView textView, String formattedText) {
        textView.setText(StringUtils.nullToEmpty(formattedText));
    }
}
