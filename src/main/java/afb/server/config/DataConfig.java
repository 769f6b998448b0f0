/*
 * Spring component holding a mutable delivery surcharge, 2.80 by default, readable and writable
 * through its getter and setter.
 */
package afb.server.config;

import org.springframework.stereotype.Component;

@Component
public class DataConfig {
    public double deliverySurcharge = 2.80;

    public double getDeliverySurcharge() {
        return deliverySurcharge;
    }

    public void setDeliverySurcharge(double deliverySurcharge) {
        this.deliverySurcharge = deliverySurcharge;
    }
}
