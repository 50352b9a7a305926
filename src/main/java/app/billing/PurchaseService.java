package app.billing;

public interface PurchaseService {

    @s.h0.o_2("purchases")
    Object postPurchase(@s.h0.i_2("Authorization") String authorization, @s.h0.a PurchaseRecord purchaseRecord, o.r.d<? super s.h0.a> continuation);
}
