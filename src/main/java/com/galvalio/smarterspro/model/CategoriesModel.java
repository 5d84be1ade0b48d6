package com.galvalio.smarterspro.model;

/** A live TV category: its id and name. */
public class CategoriesModel {
    private final String id;
    private final String name;

    /**
     * Both fields are final; a renamed category needs a new instance.
     */
    public CategoriesModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
