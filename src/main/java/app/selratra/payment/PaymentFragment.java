package app.selratra.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView;

import databinding.FragmentPaymentBinding;

import pass.ui.ConfigurableWebViewClient;

import x6.WebArg;

/**
 * Web payment page, the screen of x6.WebScreen (TaskDispatcher kind 15 makes it as x6.WebFragment):
 * shows the page its x6.WebArg (argument "arg") brings as html, else loads its url, and through
 * ConfigurableWebViewClient kind 4 leaves the screen once the page reaches the arg's return url
 * (the arg's description, as MultiplexedCallback kind 22 fills it).
 */
public class PaymentFragment extends Fragment {
    public FragmentPaymentBinding binding;

    /** The screen's argument: the page's url, its html (title) and the return url (description). */
    public WebArg getPaymentArgs() {
        return (WebArg) requireArguments().getSerializable("arg");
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
        WebArg arg = getPaymentArgs();
        if (arg.getTitle() != null) {
            webView.loadDataWithBaseURL(arg.getUrl(), arg.getTitle(), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(arg.getUrl());
        }
    }
}
