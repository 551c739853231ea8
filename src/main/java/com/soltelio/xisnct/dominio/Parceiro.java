/*
 * Plain data holder for one partner: id, name, description and image address.
 */
package com.soltelio.xisnct.dominio;

/**
 * Classe que representa um parceiro da SNCT
 *
 */

public class Parceiro {

    private int id;
    private String nome;
    private String descricao;
    /**
     * An address string.
     */
    private String imagem;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getDescricao() { return descricao; }
    public void setDescricao(String descricao) { this.descricao = descricao; }
    public String getImagem() { return imagem; }
    public void setImagem(String imagem) { this.imagem = imagem; }
}
