package com.soltelio.xisnct.fragments;

import android.content.Context;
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
import android.widget.TextView;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.adapters.ParceirosAdapter;
import com.soltelio.xisnct.aplicacao.TypefaceCustomizada;
import com.soltelio.xisnct.aplicacao.XISNCT;
import com.soltelio.xisnct.dominio.Parceiro;
import com.soltelio.xisnct.volley.VolleyRequisicao;
import com.soltelio.xisnct.volley.VolleyResposta;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment que representa a aba de "Parceiros" da aplicação, responsável por
 * exibir uma lista de parceiros da página da Semana Nacional de Ciência e Tecnologia
 *
 */

public class ParceirosFragment extends Fragment {

    /**
     * The root view is kept so that mostrarSnackBar can anchor snackbars to it from the request
     * callbacks.
     */
    private View view;
    private ParceirosAdapter parceirosAdapter;
    private List<Parceiro> listaParceiros;
    private ProgressBar parceirosPB;
    private SwipeRefreshLayout parceirosSRL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_parceiros, container, false);
        // The header text gets the custom typeface once, when the view is created.
        TextView parceirosTV = (TextView) view.findViewById(R.id.parceirosTV);
        TypefaceCustomizada typefaceCustomizada = new TypefaceCustomizada(getContext());
        parceirosTV.setTypeface(typefaceCustomizada.cooperHewittMedium());

        /* Cria um objeto view do tipo RecyclerView, o qual será utilizado para gerenciar múltiplos itens de uma maneira eficiente */
        RecyclerView parceirosRV = (RecyclerView) view.findViewById(R.id.parceirosRV);

        /* Cria um novo layout manager para a RecyclerView */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        /* Cria a lista de parceiros a ser utilizada e cria o adapter para popular a RecyclerView */
        listaParceiros = new ArrayList<>();
        parceirosAdapter = new ParceirosAdapter(listaParceiros, getContext());

        parceirosRV.setLayoutManager(linearLayoutManager);
        parceirosRV.setAdapter(parceirosAdapter);

        parceirosPB = (ProgressBar) view.findViewById(R.id.parceirosPB);
        parceirosSRL = (SwipeRefreshLayout) view.findViewById(R.id.parceirosSRL);
        // The progress bar only covers the first load. Later pulls use the swipe layout's
        // indicator, and both callbacks clear both indicators.
        parceirosPB.setVisibility(View.VISIBLE);

        /* Atualiza os parceiros, recuperando-os do banco de dados */
        atualizarParceiros();

        /* Método para atualizar os parceiros caso o usuário queira "puxar" a tela */
        parceirosSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                atualizarParceiros();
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
     * Método utilizada para atualizar a lista de parceiros, utilizando a API do Volley para
     * requisitar os dados no banco e a API org.json para converter os dados JSON
     */
    private void atualizarParceiros() {


        // Each call sends a new request, so a pull during a pending load starts a second one and
        // the last answer wins.
        VolleyRequisicao volleyRequisicao = new VolleyRequisicao();
        volleyRequisicao.requisicaoGet(XISNCT.URL_LISTAR_PARCEIROS, new VolleyResposta() {
            @Override
            public void notificarSuccesso(String resposta) {
                // The response can arrive after the fragment has left its activity, and
                // getResources would then throw, so nothing is done.
                if (!isAdded()) return;
                try {
                    /* Cria um objeto JSON utilizando a resposta recebida na requisição */
                    JSONObject jsonObject = new JSONObject(resposta);
                    // A missing "status" key throws JSONException and is reported with the
                    // partners_load_fail message.
                    if (jsonObject.getString("status").equals("sucesso")) {
                        // The list is cleared only on "sucesso", so a "falha" or unknown status
                        // keeps the partners already shown.
                        listaParceiros.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("dados");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Parceiro parceiro = new Parceiro();
                            // All four fields are required. One missing key aborts the loop, and
                            // the items added before it stay in the list.
                            parceiro.setId(jsonArray.getJSONObject(i).getInt("parceiro_id"));
                            parceiro.setNome(jsonArray.getJSONObject(i).getString("parceiro_nome"));
                            parceiro.setDescricao(jsonArray.getJSONObject(i).getString("parceiro_descricao"));
                            parceiro.setImagem(jsonArray.getJSONObject(i).getString("parceiro_imagem"));
                            listaParceiros.add(parceiro);
                        }
                        parceirosAdapter.atualizarLista(listaParceiros);
                    } else if (jsonObject.getString("status").equals("falha")) {
                        mostrarSnackBar(jsonObject.getString("mensagem"));
                    }
                } catch (JSONException e) {
                    mostrarSnackBar(getResources().getString(R.string.partners_load_fail));
                }
                // This runs after every outcome of the success callback, so the loading indicators
                // always stop.
                if (parceirosPB.getVisibility() == View.VISIBLE) {
                    parceirosPB.setVisibility(View.GONE);
                }
                if (parceirosSRL.isRefreshing()) {
                    parceirosSRL.setRefreshing(false);
                }
            }
            @Override
            public void notificarFalha() {
                // This is the same detachment guard as on success, run before views or resources
                // are used.
                if (!isAdded()) return;
                if (parceirosPB.getVisibility() == View.VISIBLE) {
                    parceirosPB.setVisibility(View.GONE);
                }
                if (parceirosSRL.isRefreshing()) {
                    parceirosSRL.setRefreshing(false);
                }
                mostrarSnackBar(getResources().getString(R.string.partners_load_fail));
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
