/*
 * Stores the web service interface given at construction and defines no other members.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.model;

import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;

public class TaghcheFragmentModel {
    private WebServiceIFace serviceIFace;
    public TaghcheFragmentModel(WebServiceIFace context){
        this.serviceIFace = context;
    }
}
