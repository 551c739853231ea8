/*
 * Plain data holder for one "Eu na SNCT" post: author name, date text, caption and image address.
 */
package com.soltelio.xisnct.dominio;

/**
 * Classe que representa uma publicação "Eu na SNCT"
 *
 */

public class EuNaSnct {

    private String nome;
    /**
     * Kept as display text; nothing parses it.
     */
    private String data;
    private String legenda;
    private String url;

    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getLegenda() { return legenda; }
    public void setLegenda(String legenda) { this.legenda = legenda; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
