/*
 * Plain data holder for one news item as shown in the list and the detail screen, with an id,
 * texts, a numeric type, an image address, a date text and author details.
 */
package com.soltelio.xisnct.dominio;

/**
 * Classe que representa uma notícia publicada na página da SNCT
 *
 */

public class Noticia {

    private int id;
    private String titulo;
    private String corpo;
    /**
     * Type 3 marks a text-only item: the list inflates the text layout for it and the detail
     * screen hides the image.
     */
    private int tipo;
    private String imagem;
    private String dataHora;
    private String autor;
    /**
     * Printed before the author name in the "Por" line of the detail screen.
     */
    private String funcao;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitulo() { return titulo; }
    public void setTitulo(String titulo) { this.titulo = titulo; }
    public String getCorpo() { return corpo; }
    public void setCorpo(String corpo) { this.corpo = corpo; }
    public int getTipo() { return tipo; }
    public void setTipo(int tipo) { this.tipo = tipo; }
    public String getImagem() { return imagem; }
    public void setImagem(String imagem) { this.imagem = imagem; }
    public String getDataHora() { return dataHora; }
    public void setDataHora(String dataHora) { this.dataHora = dataHora; }
    public String getAutor() { return autor; }
    public void setAutor(String autor) { this.autor = autor; }
    public String getFuncao() { return funcao; }
    public void setFuncao(String funcao) { this.funcao = funcao; }
}
