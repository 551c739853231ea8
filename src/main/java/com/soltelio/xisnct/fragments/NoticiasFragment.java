package com.soltelio.xisnct.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.activities.NoticiaActivity;
import com.soltelio.xisnct.adapters.NoticiasAdapter;
import com.soltelio.xisnct.aplicacao.XISNCT;
import com.soltelio.xisnct.dominio.Noticia;
import com.soltelio.xisnct.volley.VolleyRequisicao;
import com.soltelio.xisnct.volley.VolleyResposta;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment que representa a aba de "Notícias" da aplicação, responsável por
 * exibir uma lista de notícias da página da Semana Nacional de Ciência e Tecnologia
 *
 */

public class NoticiasFragment extends Fragment {

    /**
     * The root view is kept so that mostrarSnackBar can anchor snackbars to it from the request
     * callbacks.
     */
    private View view;
    private NoticiasAdapter noticiasAdapter;
    private List<Noticia> listaNoticias;
    private ProgressBar noticiasPB;
    private SwipeRefreshLayout noticiasSRL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /* Cria um objeto view do tipo RecyclerView, o qual será utilizado para gerenciar múltiplos itens de uma maneira eficiente */
        view = inflater.inflate(R.layout.fragment_noticias, container, false);
        RecyclerView noticiasRV = (RecyclerView) view.findViewById(R.id.noticiasRV);

        /* Cria um novo layout manager para a RecyclerView */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        /* Cria a lista de notícias a ser utilizada e cria o adapter para popular a RecyclerView */
        listaNoticias = new ArrayList<>();
        // Tapping an item opens NoticiaActivity and passes each field as a separate extra, so
        // these "noticia…" keys must match the keys that activity reads.
        noticiasAdapter = new NoticiasAdapter(listaNoticias, new NoticiasAdapter.NoticiaOnItemClickListener() {
            @Override
            public void noticiaOnItemClick(Noticia noticia) {
                Intent intent = new Intent(getContext(), NoticiaActivity.class);
                intent.putExtra("noticiaTitulo", noticia.getTitulo());
                intent.putExtra("noticiaCorpo", noticia.getCorpo());
                intent.putExtra("noticiaTipo", noticia.getTipo());
                intent.putExtra("noticiaDataHora", noticia.getDataHora());
                intent.putExtra("noticiaAutor", noticia.getAutor());
                intent.putExtra("noticiaFuncao", noticia.getFuncao());
                // Type 3 news get no image extra. This matches NoticiasHolder, which only binds an
                // image for types other than 3.
                if (noticia.getTipo() != 3) intent.putExtra("noticiaImagem", noticia.getImagem());
                startActivity(intent);
            }
        }, getContext());

        noticiasRV.setLayoutManager(linearLayoutManager);
        noticiasRV.setAdapter(noticiasAdapter);

        noticiasPB = (ProgressBar) view.findViewById(R.id.noticiasPB);
        noticiasSRL = (SwipeRefreshLayout) view.findViewById(R.id.noticiasSRL);
        // The progress bar only covers the first load. Later pulls use the swipe layout's own
        // indicator, and both callbacks clear both indicators.
        noticiasPB.setVisibility(View.VISIBLE);

        /* Atualiza as notícias, recuperando-as do banco de dados */
        atualizarNoticias();

        /* Método para atualizar as notícias caso o usuário queira "puxar" a tela */
        noticiasSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                atualizarNoticias();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Método utilizada para atualizar a lista de notícias, utilizando a API do Volley para
     * requisitar os dados no banco e a API org.json para converter os dados JSON
     */

    private void atualizarNoticias() {

        // Each call sends a new request. A pull made while an earlier request is still pending
        // starts a second one, and whichever answers last fills the list.
        VolleyRequisicao volleyRequisicao = new VolleyRequisicao();
        volleyRequisicao.requisicaoGet(XISNCT.URL_LISTAR_NOTICIAS, new VolleyResposta() {
            @Override
            public void notificarSuccesso(String resposta) {
                // The response can arrive after the fragment has left its activity. getResources
                // would then throw, so the callback returns without touching anything.
                if (!isAdded()) return;
                try {
                    /* Cria um objeto JSON utilizando a resposta recebida na requisição */
                    JSONObject jsonObject = new JSONObject(resposta);
                    // A missing "status" key, like any missing field below, throws JSONException
                    // and ends in the generic load failure message.
                    if (jsonObject.getString("status").equals("sucesso")) {
                        // The list is cleared only on "sucesso", so a "falha" or unknown status
                        // keeps the news that is already shown.
                        listaNoticias.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("dados");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Noticia noticia = new Noticia();
                            // Every field is required. One missing key in any item aborts the
                            // loop, and the items added before it stay in the list.
                            noticia.setId(jsonArray.getJSONObject(i).getInt("noticia_id"));
                            noticia.setTitulo(jsonArray.getJSONObject(i).getString("noticia_titulo"));
                            noticia.setCorpo(jsonArray.getJSONObject(i).getString("noticia_corpo"));
                            noticia.setTipo(jsonArray.getJSONObject(i).getInt("noticia_tipo"));
                            noticia.setImagem(jsonArray.getJSONObject(i).getString("noticia_imagem"));
                            noticia.setDataHora(jsonArray.getJSONObject(i).getString("noticia_data_hora"));
                            noticia.setAutor(jsonArray.getJSONObject(i).getString("usuario_nome_completo"));
                            noticia.setFuncao(jsonArray.getJSONObject(i).getString("usuario_funcao"));
                            listaNoticias.add(noticia);
                        }
                        noticiasAdapter.atualizarLista(listaNoticias);
                    } else if (jsonObject.getString("status").equals("falha")) {
                        mostrarSnackBar(jsonObject.getString("mensagem"));
                    }
                } catch (JSONException ex) {
                    mostrarSnackBar(getResources().getString(R.string.news_load_fail));
                }
                // This runs after success, "falha", unknown status and parse errors alike, so the
                // loading indicators always stop.
                if (noticiasPB.getVisibility() == View.VISIBLE) {
                    noticiasPB.setVisibility(View.GONE);
                }
                if (noticiasSRL.isRefreshing()) {
                    noticiasSRL.setRefreshing(false);
                }
            }
            @Override
            public void notificarFalha() {
                // This is the same detachment guard as on success, run before any view or resource
                // is touched.
                if (!isAdded()) return;
                if (noticiasPB.getVisibility() == View.VISIBLE) {
                    noticiasPB.setVisibility(View.GONE);
                }
                if (noticiasSRL.isRefreshing()) {
                    noticiasSRL.setRefreshing(false);
                }
                mostrarSnackBar(getResources().getString(R.string.news_load_fail));
            }
        });
    }

    /**
     * Método utilizado para exibir uma SnackBar na tela com uma mensagem
     * @param mensagem - mensagem a ser exibida na SnackBar
     */
    private void mostrarSnackBar(String mensagem) {
        Snackbar.make(view, mensagem, Snackbar.LENGTH_SHORT).show();
    }


}
