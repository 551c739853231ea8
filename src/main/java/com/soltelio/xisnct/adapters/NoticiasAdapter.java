package com.soltelio.xisnct.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.dominio.Noticia;
import com.soltelio.xisnct.holders.NoticiasHolder;

import java.util.List;

/**
 * Adapter que popula a RecyclerView de notícias, com uma view por tipo de notícia
 *
 */

public class NoticiasAdapter extends RecyclerView.Adapter<NoticiasHolder> {

    private List<Noticia> listaNoticias;
    private NoticiaOnItemClickListener noticiaOnItemClickListener;
    private Context context;

    /**
     * Interface utilizada para indicar que uma notícia da lista foi clicada
     */
    public interface NoticiaOnItemClickListener {
        /**
         * Called from a row click, with the news item bound to that row.
         */
        void noticiaOnItemClick(Noticia noticia);
    }

    public NoticiasAdapter(List<Noticia> listaNoticias, NoticiaOnItemClickListener noticiaOnItemClickListener, Context context) {
        this.listaNoticias = listaNoticias;
        this.noticiaOnItemClickListener = noticiaOnItemClickListener;
        this.context = context;
    }

    /* O tipo da view é o tipo da notícia: o tipo 3 não possui figura */
    @Override
    public int getItemViewType(int position) {
        // The raw news type is the view type. Rows of different types are never recycled into each
        // other.
        return listaNoticias.get(position).getTipo();
    }

    @Override
    public NoticiasHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 3 gets the text-only layout. Every other value shares the layout with an
        // image. The holder also receives viewType.
        int layout = viewType == 3 ? R.layout.item_noticia_texto : R.layout.item_noticia;
        return new NoticiasHolder(LayoutInflater.from(context).inflate(layout, parent, false), viewType, context);
    }

    @Override
    public void onBindViewHolder(NoticiasHolder holder, int position) {
        holder.associar(listaNoticias.get(position), noticiaOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return listaNoticias.size();
    }

    /**
     * Método utilizado para atualizar a lista exibida
     * @param listaNoticias - nova lista de notícias
     */
    public void atualizarLista(List<Noticia> listaNoticias) {
        // The reference is replaced, not merged. notifyDataSetChanged rebinds every row, because
        // no per-item changes are reported.
        this.listaNoticias = listaNoticias;
        notifyDataSetChanged();
    }
}
