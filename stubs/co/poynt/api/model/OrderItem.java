// Stand-in for the Poynt SDK (not served): a cart line shown on the second screen.
package co.poynt.api.model;

public class OrderItem {
    private String name;
    private Float quantity;
    private Long unitPrice;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Float getQuantity() { return quantity; }

    public void setQuantity(Float quantity) { this.quantity = quantity; }

    public Long getUnitPrice() { return unitPrice; }

    public void setUnitPrice(Long unitPrice) { this.unitPrice = unitPrice; }
}
