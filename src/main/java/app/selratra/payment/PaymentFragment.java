package app.selratra.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.domain.models.paid_receipts.details.Link;
import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView;

import databinding.FragmentPaymentBinding;

import pass.ui.ConfigurableWebViewClient;

/**
 * Web payment page: loads the url of its payment Link (arguments "url" and "return_url") and, through
 * ConfigurableWebViewClient kind 4, leaves the screen once the page reaches the link's return url.
 */
public final class PaymentFragment extends Fragment {
    public FragmentPaymentBinding binding;

    /** The payment link of this screen, rebuilt from its arguments. */
    public Link getPaymentArgs() {
        Bundle args = requireArguments();
        return new Link(args.getString("url", ""), args.getString("return_url", ""), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LollipopFixedWebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new ConfigurableWebViewClient(4, this));
        webView.loadUrl(getPaymentArgs().getUrl());
    }
}
