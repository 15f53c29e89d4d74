/*
 * Result type configured for GET_COST_ESTIMATE; besides the members inherited from BaseResult it
 * holds the estimate list, which toString prints.
 */
package com.zenlenix.client.online.cost;

import com.zenlenix.client.model.cost.CostComputerModel;
import com.zenlenix.client.online.result.BaseResult;

import java.util.ArrayList;

public class CostEstimateResult extends BaseResult {

	private ArrayList<CostComputerModel> result;

	public ArrayList<CostComputerModel> getResult() {
		return result;
	}

	public void setResult(ArrayList<CostComputerModel> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "CostEstimateResult{" +
				"result=" + result +
				'}';
	}
}
