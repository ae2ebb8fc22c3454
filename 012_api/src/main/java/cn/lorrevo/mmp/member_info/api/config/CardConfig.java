/*
 * Supplies the cardSortByListMaxNum limit as an int, read from configuration.
 */
package cn.lorrevo.mmp.member_info.api.config;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Data
@Accessors(chain = true)
public class CardConfig {

    @Value("${cardSortByListMaxNum:10}")
    private String cardSortByListMaxNum;

    /**
     * Lombok skips its own getter because this one exists. A non-numeric value falls back to 10,
     * the same as the default when the property is unset.
     */
    public int getCardSortByListMaxNum() {
        try {
            return Integer.parseInt(cardSortByListMaxNum);
        } catch (Exception e) {
            return 10;
        }
    }
}
