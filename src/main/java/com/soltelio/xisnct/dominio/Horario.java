/*
 * Plain data holder for one schedule slot: day, time, a numeric status and the activities that
 * take place in it.
 */
package com.soltelio.xisnct.dominio;

import java.util.List;

/**
 * Classe que representa um horário da programação da SNCT, com as atividades que nele ocorrem
 *
 */

public class Horario {

    private String dia;
    private String horario;
    private int status;
    /**
     * In the row tests each activity appears as description, place and person lines, with a blank
     * line between activities.
     */
    private List<Atividade> listaAtividades;

    public String getDia() { return dia; }
    public void setDia(String dia) { this.dia = dia; }
    public String getHorario() { return horario; }
    public void setHorario(String horario) { this.horario = horario; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public List<Atividade> getListaAtividades() { return listaAtividades; }
    public void setListaAtividades(List<Atividade> listaAtividades) { this.listaAtividades = listaAtividades; }
}
