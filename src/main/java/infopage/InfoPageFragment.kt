package infopage

import androidx.fragment.app.Fragment

/** The info page screen that InfoPageScreen opens; its arg comes in under "arg_value". */
class InfoPageFragment : Fragment()
