package view;

/**
 * Group-buy settlement items of one day on FinancialGroupDayPresenter.
 */
public interface FinancialGroupDayView extends FinancialDayView {
}
