// Stand-in for the purchases SDK (purchase request): purchased stays null until the request is answered.
package billing;

public class PurchaseRequest {
    public Boolean purchased;
}
