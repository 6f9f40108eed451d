/*
 * Carries one package's amount, name, sub_product, description, package_key and parent_name as
 * plain strings, read and written through getters and setters with no checks or conversion.
 */
package com.weldator.model;

public class PackageModel {
    /**
     * Amount is kept as text, so callers must do any numeric parsing themselves. Every field
     * starts null until its setter runs.
     */
    private String amount;
    private String name;
    private String sub_product;
    private String description;
    private String package_key;
    private String parent_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_product() {
        return sub_product;
    }

    public void setSub_product(String sub_product) {
        this.sub_product = sub_product;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPackage_key() {
        return package_key;
    }

    public void setPackage_key(String package_key) {
        this.package_key = package_key;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
