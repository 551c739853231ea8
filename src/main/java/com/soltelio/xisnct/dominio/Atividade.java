/*
 * Plain data holder for one scheduled activity: time, numeric status, description, place and
 * person in charge, read and written only through getters and setters.
 */
package com.soltelio.xisnct.dominio;

/**
 * Classe que representa uma atividade da programação da SNCT
 *
 */

public class Atividade {

    private String horario;
    /**
     * A code, not text; in the row tests status 1 shows the running-activity label and colour.
     */
    private int status;
    private String descricao;
    private String local;
    private String responsavel;

    public String getHorario() { return horario; }
    public void setHorario(String horario) { this.horario = horario; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getDescricao() { return descricao; }
    public void setDescricao(String descricao) { this.descricao = descricao; }
    public String getLocal() { return local; }
    public void setLocal(String local) { this.local = local; }
    public String getResponsavel() { return responsavel; }
    public void setResponsavel(String responsavel) { this.responsavel = responsavel; }
}
